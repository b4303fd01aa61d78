/*
 * A static helper only; the returned ArrayList is a new list, so adding to it or removing from it
 * leaves the collection unchanged.
 */
package util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionUtils {
    /** A new list with the collection's elements in iteration order. */
    public static <T> List<T> toList(Collection<T> collection) {
        return new ArrayList<>(collection);
    }
}
