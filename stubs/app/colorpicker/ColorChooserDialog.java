// Stand-in for the colour-picker library's preset dialog (a DialogFragment), under its second name.
package app.colorpicker;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.privario.picker.ColorPickedListener;
import colorpicker.ColorPickerDialog;

/**
 * Shows the preset colours as plain swatches. A tap hands that colour to colorListener and closes
 * the dialog.
 */
public class ColorChooserDialog extends DialogFragment {
    /** Alpha slider; this stand-in offers the opaque presets only. */
    public boolean showAlphaSlider = true;
    public ColorPickedListener colorListener;
    private int[] presetColors = new int[0];

    public void setPresetColors(int... colors) {
        presetColors = colors;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return ColorPickerDialog.swatches(this, presetColors, colorListener);
    }
}
