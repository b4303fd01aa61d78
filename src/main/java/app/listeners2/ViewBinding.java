package app.listeners2;

import app.listeners.AdStateHolder;
import app.touch.LayerTouchHandler;

/**
 * Holds the touch handler, overlay and state created together by EditorOverlayView.bind.
 */
public final class ViewBinding {
    public final LayerTouchHandler binding;
    public final EditorOverlayView holder;
    public final AdStateHolder viewState;

    public ViewBinding(LayerTouchHandler touchHandler, EditorOverlayView editorOverlayView, AdStateHolder adStateHolder) {
        this.binding = touchHandler;
        this.holder = editorOverlayView;
        this.viewState = adStateHolder;
    }
}
