/*
 * Writes the style values that are present onto a TextView; missing keys leave it unchanged.
 */
package app.listeners;

import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A text overlay's style, applied to its TextView.
 */
public class TextStyleSet {
    public final Map<TextStyleKey, Object> values = new HashMap<>();

    public void applyTo(TextView textView) {
        Object color = values.get(TextStyleKey.COLOR);
        if (color != null) {
            // A COLOR value that is not an Integer throws ClassCastException.
            textView.setTextColor((Integer) color);
        }
    }
}
