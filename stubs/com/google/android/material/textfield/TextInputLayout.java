// Stand-in for Material's TextInputLayout: its EditText child and end icon.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public ImageView endIconView;
    public ColorStateList endIconTintList;

    public TextInputLayout(Context context) {
        super(context);
    }

    /**
     * Returns the first direct child that is an EditText; Material's version returns the EditText
     * recorded when it is added.
     */
    public EditText getEditText() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) {
                return (EditText) getChildAt(i);
            }
        }
        return null;
    }

    /** Re-applies the tint to the icon. */
    public void refreshIconDrawableState(ImageView icon, ColorStateList tint) {
        if (icon != null) {
            icon.setImageTintList(tint);
        }
    }
}
