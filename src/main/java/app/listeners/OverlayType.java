/*
 * The kinds of overlay; as a ViewType, each one tags a view for the editor listener.
 */
package app.listeners;

import photoeditor.ViewType;

/**
 * The kinds of editor view; an overlay's tag.
 */
public enum OverlayType implements ViewType {
    BRUSH_DRAWING, TEXT, IMAGE, EMOJI
}
