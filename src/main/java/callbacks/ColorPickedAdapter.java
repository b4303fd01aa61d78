/*
 * Routes a picked colour by mode. target is cast only in mode 14, so in that mode it must be a
 * WaterMarkActivity. Every other mode returns without effect.
 */
package callbacks;

import com.privario.photo_booth.watermark.WaterMarkActivity;

import app.privario.picker.ColorPickedListener;

/**
 * Colour-picker callback; the mode picks the target. Mode 14 colours the watermark text of a
 * WaterMarkActivity.
 */
public final class ColorPickedAdapter implements ColorPickedListener {
    public final int mode;
    public final Object target;

    public ColorPickedAdapter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onColorPicked(Object source, int color) {
        // The colour int goes straight to setTextColor as ARGB; for example, 0xFFFF0000 is opaque
        // red.
        switch (mode) {
            case 14:
                ((WaterMarkActivity) target).watermarkText.setTextColor(color);
                return;
        }
    }
}
