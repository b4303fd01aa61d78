/*
 * Immutable pair of an untyped value and an int tag, built on BaseHolder.
 */
package ads.client.binder;

public final class TaggedValueHolder extends BaseHolder {
    public final int tag;
    public final Object value;

    public TaggedValueHolder(Object obj, int i) {
        super();
        this.tag = i;
        this.value = obj;
    }
}
