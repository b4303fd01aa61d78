/*
 * Immutable holder of two untyped values, so callers cast first and second back to whatever they
 * stored.
 */
package model;

/**
 * A frame entry of the frame picker: key and value drawable.
 */
public final class FramePair {
    public final Object first;
    public final Object second;

    public FramePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
