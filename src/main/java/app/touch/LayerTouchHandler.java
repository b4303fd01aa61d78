/*
 * Works on the editor view's direct children. clearHelperBox hides the border and close button on
 * each one, and select does the same and then shows them on one overlay.
 */
package app.touch;

import android.view.View;

import com.privario.photo_booth.PhotoEditorView;
import com.privario.photo_booth.R;

import app.listeners.AdStateHolder;

/**
 * Shows or clears the selection box (border and close button) of the editor's overlays.
 */
public class LayerTouchHandler {
    public final PhotoEditorView editorView;
    public final AdStateHolder graphicManager;

    public LayerTouchHandler(PhotoEditorView editorView, AdStateHolder graphicManager) {
        this.editorView = editorView;
        this.graphicManager = graphicManager;
    }

    /** Leaves no overlay selected. */
    public void clearHelperBox() {
        // Every child is visited; showBox skips any child that lacks the border or close view.
        for (int i = 0; i < editorView.getChildCount(); i++) {
            showBox(editorView.getChildAt(i), false);
        }
    }

    /** Makes the overlay the only selected one. */
    public void select(View overlay) {
        // Clearing first keeps at most one box visible.
        clearHelperBox();
        showBox(overlay, true);
    }

    private static void showBox(View overlay, boolean shown) {
        View border = overlay.findViewById(R.id.frmBorder);
        View close = overlay.findViewById(R.id.imgPhotoEditorClose);
        // Shown means the rounded border drawable; hidden removes the background altogether.
        if (border != null && shown) {
            border.setBackgroundResource(R.drawable.rounded_border_tv);
        } else if (border != null) {
            border.setBackground(null);
        }
        if (close != null) {
            // GONE rather than INVISIBLE, so a hidden close button takes no space.
            close.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }
}
