/*
 * Connects a watermark-screen field to the activity's redraw; it keeps no state besides the
 * activity.
 */
package features;

import android.view.View;

import com.privario.photo_booth.WaterMarkTestingActivity;

/**
 * Redraws the watermark when the text field loses focus, so the typed text shows.
 */
public final class WatermarkFocusListener implements View.OnFocusChangeListener {
    public final WaterMarkTestingActivity activity;

    public WatermarkFocusListener(WaterMarkTestingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Typing itself triggers no redraw.
        if (!hasFocus) {
            activity.drawWatermark();
        }
    }
}
