/*
 * Fixed one-element list: size is always 1, and index 0 is the only valid index.
 */
package app.collections;

/**
 * Immutable list of exactly one element.
 */
public class SingleItemList extends FixedListBase {
    private final Object item;

    public SingleItemList(Object item) {
        // Null is rejected here, so get never returns null.
        if (item == null) {
            throw new NullPointerException("item");
        }
        this.item = item;
    }

    @Override
    public Object get(int index) {
        if (index != 0) {
            // Example: get(1) throws with the message Index: 1, Size: 1.
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: 1");
        }
        return item;
    }

    @Override
    public int size() {
        return 1;
    }
}
