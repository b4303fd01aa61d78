/*
 * Writes a seek bar's raw progress into a field of the watermark activity, chosen by mode, and
 * then redraws.
 */
package features;

import android.widget.SeekBar;

import com.privario.photo_booth.WaterMarkTestingActivity;

/**
 * Mode 0 sets the watermark's text size, any other mode its rotation; both redraw it.
 */
public final class WatermarkSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final WaterMarkTestingActivity activity;

    public WatermarkSeekBarListener(WaterMarkTestingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (mode == 0) {
            // Stored unscaled, so the seek bar's range is the range of the value.
            activity.textSize = progress;
        } else {
            activity.rotation = progress;
        }
        // Runs for programmatic changes too, since fromUser is ignored, so setting the progress in
        // code also redraws.
        activity.drawWatermark();
    }

    @Override public final void onStartTrackingTouch(SeekBar seekBar) {}
    @Override public final void onStopTrackingTouch(SeekBar seekBar) {}
}
