/*
 * Carries the editor view and the pinch choice, which defaults to true, so text overlays pinch
 * unless the caller turns it off.
 */
package builder;

import android.content.Context;

import com.privario.photo_booth.PhotoEditorView;

/**
 * Settings the photo editor is built from.
 * The context is taken for the caller's sake; the editor takes it from its view.
 */
public class PhotoEditorBuilder {
    public final PhotoEditorView photoEditorView;
    /** Whether text overlays scale and rotate with two fingers. */
    public boolean pinchTextScalable = true;

    public PhotoEditorBuilder(Context context, PhotoEditorView photoEditorView) {
        this.photoEditorView = photoEditorView;
    }
}
