/*
 * Click handler for one of several font buttons that picks a typeface from mode. It hands that
 * typeface to the activity together with the clicked button and the whole button group.
 */
package watermark;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;

import com.privario.photo_booth.watermark.WaterMarkActivity;

public final class FontButtonListener implements View.OnClickListener {
    public final int mode;
    public final WaterMarkActivity activity;
    public final Button button;
    public final Button[] buttons;

    public FontButtonListener(WaterMarkActivity activity, Button button, Button[] buttons, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.button = button;
        this.buttons = buttons;
    }

    @Override
    public final void onClick(View view) {
        Typeface typeface;
        // Mode 0 is bold, 1 italic, 2 monospace and 3 serif; any other value falls back to
        // sans-serif.
        switch (mode) {
            case 0:
                typeface = Typeface.defaultFromStyle(Typeface.BOLD);
                break;

            case 1:
                typeface = Typeface.defaultFromStyle(Typeface.ITALIC);
                break;

            case 2:
                typeface = Typeface.MONOSPACE;
                break;

            case 3:
                typeface = Typeface.SERIF;
                break;

            default:
                typeface = Typeface.SANS_SERIF;
                break;
        }
        activity.applyFontStyle(button, typeface, buttons);
    }
}
