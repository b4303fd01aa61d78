/*
 * Ties a colour row to the dialog or sheet that owns it; type picks which kind of fragment
 * receives the picked colour.
 */
package app.editor;

import androidx.fragment.app.DialogFragment;

/**
 * Where a picked colour goes: type 0 the shape sheet, 1 the properties sheet, any other the text dialog.
 */
public final class ColorPickerCallback implements OnColorPickerClickListener {
    public final DialogFragment fragment;
    public final int type;

    public ColorPickerCallback(DialogFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }
}
