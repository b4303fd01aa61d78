/*
 * Ties a seek bar to a PhotoEditorView's transform, chosen by kind. Kind 0 sets the rotation in
 * degrees straight from the progress, and any other kind sets a uniform scale from the progress
 * read as a percentage.
 */
package app.editor;

import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;
import com.privario.photo_booth.PhotoEditorView;

public final class PhotoEditorSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final int kind;

    public final Object target;

    public PhotoEditorSeekListener(PhotoEditorView view, int kind) {
        this.kind = kind;
        this.target = view;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                ((PhotoEditorView) target).setRotation(progress);
                return;
            default:
                // Progress 50 gives a scale of 0.5. Progress below 10 gives less than 0.1 and is
                // ignored, so this listener never sets a scale below 0.1. Both axes get the same
                // value, which keeps the aspect ratio.
                float scale = (float) progress / 100F;
                if (scale >= 0.1F) {
                    PhotoEditorView view = (PhotoEditorView) target;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        }
    }
}
