/*
 * A plain mutable holder whose defaults give a 25 px, fully opaque, black brush; nothing here
 * checks the ranges.
 */
package shape;

import android.graphics.Color;

/**
 * Stroke settings of the drawing tool.
 * Read when a stroke starts, so a change applies to the next stroke.
 */
public class ShapeBuilder {
    /** Stroke width in pixels. */
    public int shapeSize = 25;
    /** Alpha, 0 to 255. */
    public int shapeOpacity = 255;
    public int shapeColor = Color.BLACK;
    public ShapeType shapeType = ShapeType.BRUSH;
}
