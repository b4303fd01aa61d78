// Text overlay style attributes
package app.listeners2;

public enum TextStyleKey {
    COLOR
}
