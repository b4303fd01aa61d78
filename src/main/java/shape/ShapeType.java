// What a drawing stroke draws
package shape;

public enum ShapeType {
    BRUSH, LINE, OVAL, RECTANGLE
}
