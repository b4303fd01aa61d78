package app.listeners;

import android.view.View;

import com.privario.photo_booth.PhotoEditorView;

/**
 * Touch handling of an editor overlay.
 */
public abstract class TouchHandler implements View.OnTouchListener {

    /**
     * Starts handling the overlay's touches inside the editor.
     */
    public abstract void attach(EditorOverlayView graphic, PhotoEditorView editorView);
}
