package app.shape;

import j5.a_2;
import j5.c_2;

public final class ShapeCorners {
    public static final a_2 ZERO_CORNER_SIZE = new a_2(0.0F);
    public final c_2 topLeftCorner;
    public final c_2 topRightCorner;
    public final c_2 bottomRightCorner;
    public final c_2 bottomLeftCorner;

    /**
     * Parameter order is topLeft, bottomLeft, topRight, bottomRight, not the field order, so
     * callers must pass corners in this order.
     */
    public ShapeCorners(c_2 topLeft, c_2 bottomLeft, c_2 topRight, c_2 bottomRight) {
        this.topLeftCorner = topLeft;
        this.topRightCorner = topRight;
        this.bottomRightCorner = bottomRight;
        this.bottomLeftCorner = bottomLeft;
    }
}
