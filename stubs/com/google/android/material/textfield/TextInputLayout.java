// Stand-in for Material's TextInputLayout: its EditText child and end icon.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    /** endIconView and its tint. */
    public ImageView q0;
    public ColorStateList s0;

    public TextInputLayout(Context context) {
        super(context);
    }

    public EditText getEditText() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) {
                return (EditText) getChildAt(i);
            }
        }
        return null;
    }

    /** refreshIconDrawableState: re-applies the tint to the icon. */
    public void k(ImageView icon, ColorStateList tint) {
        if (icon != null) {
            icon.setImageTintList(tint);
        }
    }
}
