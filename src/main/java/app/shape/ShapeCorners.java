/*
 * Holds four corner treatments for a shape, one per corner, plus a shared zero-size corner
 * constant.
 */
package app.shape;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerTreatment;

public final class ShapeCorners {
    public static final AbsoluteCornerSize ZERO_CORNER_SIZE = new AbsoluteCornerSize(0.0F);
    public final CornerTreatment topLeftCorner;
    public final CornerTreatment topRightCorner;
    public final CornerTreatment bottomRightCorner;
    public final CornerTreatment bottomLeftCorner;

    /**
     * Parameters run top-left, bottom-left, top-right, bottom-right, unlike the field order, so
     * callers must pass them in this order.
     */
    public ShapeCorners(CornerTreatment topLeft, CornerTreatment bottomLeft,
            CornerTreatment topRight, CornerTreatment bottomRight) {
        this.topLeftCorner = topLeft;
        this.topRightCorner = topRight;
        this.bottomRightCorner = bottomRight;
        this.bottomLeftCorner = bottomLeft;
    }
}
