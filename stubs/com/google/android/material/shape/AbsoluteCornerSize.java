// Stand-in for Material's AbsoluteCornerSize: a corner size in pixels.
package com.google.android.material.shape;

public final class AbsoluteCornerSize {
    /**
     * Size is discarded.
     */
    public AbsoluteCornerSize(float size) {
    }
}
