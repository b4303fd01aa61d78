/*
 * One seek bar listener whose mode chooses which property of the watermark text the bar drives:
 * rotation, size or opacity. Only progress changes matter; the start and stop tracking callbacks
 * do nothing.
 */
package watermark;

import android.widget.SeekBar;

import com.privario.photo_booth.watermark.WaterMarkActivity;

public final class TextSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final WaterMarkActivity activity;

    public TextSeekBarListener(WaterMarkActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                // The rotation in degrees equals progress, e.g. progress 45 turns the text 45
                // degrees.
                activity.watermarkText.setRotation(progress);
                return;

            case 1:
                // The size grows 2 units per step from a base of 10, e.g. progress 15 gives 40 (in
                // sp, the setTextSize default).
                activity.watermarkText.setTextSize(10 + progress * 2);
                return;

            default:
                // Float division maps 0..255 to 0..1, e.g. progress 128 gives about 0.50 opacity.
                activity.watermarkText.setAlpha(progress / 255f);
        }
    }

    @Override public final void onStartTrackingTouch(SeekBar seekBar) {}
    @Override public final void onStopTrackingTouch(SeekBar seekBar) {}
}
