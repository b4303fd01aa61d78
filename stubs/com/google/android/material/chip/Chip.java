// Stand-in for Material's Chip: a check box whose group listens to its checked state.
package com.google.android.material.chip;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class Chip extends CheckBox {
    public Chip(Context context) {
        super(context);
    }

    /** The group's own checked-state listener. */
    public void setOnCheckedChangeListenerInternal(CompoundButton.OnCheckedChangeListener listener) {
        // Overwrites the public listener; the real Chip keeps the two separate.
        setOnCheckedChangeListener(listener);
    }
}
