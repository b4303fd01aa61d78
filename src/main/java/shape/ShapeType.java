/*
 * The four stroke kinds; BRUSH is ShapeBuilder's default.
 */
package shape;

/**
 * What a drawing stroke draws.
 */
public enum ShapeType {
    BRUSH, LINE, OVAL, RECTANGLE
}
