/*
 * Holds, in final fields, what EditorOverlayView.bind returns: one overlay, its touch handler and
 * the state holder it was bound with.
 */
package app.listeners;

import app.touch.LayerTouchHandler;

public final class ViewBinding {
    public final LayerTouchHandler touchHandler;
    public final EditorOverlayView overlay;
    public final AdStateHolder graphicManager;

    public ViewBinding(LayerTouchHandler touchHandler, EditorOverlayView overlay, AdStateHolder graphicManager) {
        this.touchHandler = touchHandler;
        this.overlay = overlay;
        this.graphicManager = graphicManager;
    }
}
