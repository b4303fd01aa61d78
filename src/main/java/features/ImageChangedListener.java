/*
 * Passes each new photo from the source layer to the filter layer and resets the filter layer's
 * effect.
 */
package features;

import android.graphics.Bitmap;

import com.privario.photo_booth.PhotoEditorView;

import photoeditor.PhotoFilter;

/**
 * Hands the editor's new source bitmap to its filter layer.
 */
public class ImageChangedListener {
    private final PhotoEditorView editorView;

    public ImageChangedListener(PhotoEditorView editorView) {
        this.editorView = editorView;
    }

    /**
     * A new photo starts unfiltered.
     */
    public void onBitmapLoaded(Bitmap bitmap) {
        editorView.filterView.setSourceBitmap(bitmap);
        // The reset comes after the source is set, so the view ends up showing the new photo
        // unfiltered.
        editorView.filterView.setFilterEffect(PhotoFilter.NONE);
    }
}
