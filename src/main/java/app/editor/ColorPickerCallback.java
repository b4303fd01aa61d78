package app.editor;

import androidx.fragment.app.q_2;

/**
 * Where a picked colour goes: type 0 the shape sheet, 1 the properties sheet, any other the text dialog.
 */
public final class ColorPickerCallback implements OnColorPickerClickListener {
    public final q_2 fragment;
    public final int type;

    public ColorPickerCallback(q_2 fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }
}
