/*
 * Keys of TextStyleSet's values map; colour is the only one.
 */
package app.listeners;

/**
 * Text overlay style attributes.
 */
public enum TextStyleKey {
    COLOR
}
