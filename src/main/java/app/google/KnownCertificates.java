/*
 * Holds the two accepted certificates; index 0 is the one tried when only the primary is checked.
 */
package app.google;

public abstract class KnownCertificates {

    public static final GoogleCertificate[] certificates = {CertificateConstants.PRIMARY, CertificateConstants.SECONDARY};
}
