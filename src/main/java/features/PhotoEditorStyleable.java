/*
 * Exposes the PhotoEditorView attribute array, so that code can read those attributes from a
 * layout.
 */
package features;

import com.privario.photo_booth.R;

/**
 * The PhotoEditorView attributes (photo_src).
 */
public final class PhotoEditorStyleable {
    public static final int[] PHOTO_EDITOR_VIEW = R.styleable.PhotoEditorView;

    private PhotoEditorStyleable() {
    }
}
