/*
 * Pairs certificate bytes with an integer tag that is set once, at construction.
 */
package app.google;

public final class TaggedCertificate extends ByteCertificate {

    public TaggedCertificate(int tag, byte[] bytes) {
        super(bytes);
        this.tag = tag;
    }

    public final int tag;
}
