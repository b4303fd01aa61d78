// The kinds of editor view; an overlay's tag
package app.listeners2;

import photoeditor.ViewType;

public enum OverlayType implements ViewType {
    BRUSH_DRAWING, TEXT, IMAGE, EMOJI
}
