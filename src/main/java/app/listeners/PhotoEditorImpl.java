/*
 * Adds only createTouchListener, which builds the same handler as createTouchHandler but returns
 * it as MultiTouchListener.
 */
package app.listeners;

import com.privario.photo_booth.PhotoEditorView;

/**
 * The photo editor under the name the Java side casts to.
 */
public class PhotoEditorImpl extends PhotoEditorController {

    public PhotoEditorImpl(PhotoEditorView editorView, boolean pinchTextScalable) {
        super(editorView, pinchTextScalable);
    }

    public MultiTouchListener createTouchListener(boolean pinchScalable) {
        return new MultiTouchListener(pinchScalable);
    }
}
