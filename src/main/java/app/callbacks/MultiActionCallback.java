/*
 * Routes a picked colour according to mode. Only mode 11 acts: it sets the
 * WaterMarkTestingActivity's text colour and redraws, and every other mode does nothing.
 */
package app.callbacks;

import com.privario.photo_booth.WaterMarkTestingActivity;

import app.privario.picker.ColorPickedListener;

/**
 * Colour-picker callback; the mode picks the target. Mode 11 sets the text colour of a
 * WaterMarkTestingActivity and redraws its watermark.
 */
public final class MultiActionCallback implements ColorPickedListener {
    public final int mode;
    public final Object target;

    public MultiActionCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onColorPicked(Object source, int color) {
        switch (mode) {
            case 11:
                // In this mode the target must be a WaterMarkTestingActivity, or the cast throws
                // ClassCastException.
                WaterMarkTestingActivity activity = (WaterMarkTestingActivity) target;
                activity.textColor = color;
                // The redraw comes after the colour is stored, so the watermark picks up the new
                // colour.
                activity.drawWatermark();
                return;
        }
    }
}
