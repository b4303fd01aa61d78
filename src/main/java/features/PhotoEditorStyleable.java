// The PhotoEditorView attributes (photo_src)
package features;

import com.privario.photo_booth.R;

public final class PhotoEditorStyleable {
    public static final int[] PHOTO_EDITOR_VIEW = R.styleable.PhotoEditorView;

    private PhotoEditorStyleable() {
    }
}
