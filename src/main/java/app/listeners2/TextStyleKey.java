package app.listeners2;

/**
 * Text overlay style attributes.
 */
public enum TextStyleKey {
    COLOR
}
