// Stand-in for the colour-picker library's preset dialog (a DialogFragment).
package colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import app.privario.picker.ColorPickedListener;

/**
 * Shows the preset colours as a row of plain swatches. A tap hands that colour to colorListener
 * and closes the dialog.
 */
public class ColorPickerDialog extends DialogFragment {
    /** Custom colour mixing; this stand-in offers the presets only. */
    public boolean allowCustom = true;
    /** Alpha slider; this stand-in offers the opaque presets only. */
    public boolean showAlphaSlider = true;
    public ColorPickedListener colorListener;
    private int[] colors = new int[0];

    public void setColors(int... colors) {
        this.colors = colors;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return swatches(this, colors, colorListener);
    }

    /**
     * Builds the swatch dialog of a picker fragment: each swatch reports its colour to the
     * listener, with the picker as the source, then dismisses the picker.
     */
    public static Dialog swatches(DialogFragment picker, int[] colors, ColorPickedListener listener) {
        Context context = picker.requireContext();
        LinearLayout row = new LinearLayout(context);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        for (int color : colors) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> {
                listener.onColorPicked(picker, color);
                picker.dismiss();
            });
            row.addView(swatch, new LinearLayout.LayoutParams(size, size));
        }
        Dialog dialog = new Dialog(context);
        dialog.setContentView(row);
        return dialog;
    }
}
