// Stand-in for Material's ChipGroup: tracks the id of its checked Chip.
package com.google.android.material.chip;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

public class ChipGroup extends LinearLayout {
    public int checkedId = View.NO_ID;
    /** The checked-state tracker each child Chip gets. */
    public final CompoundButton.OnCheckedChangeListener q = (chip, checked) -> {
        // Records only; other chips stay checked, and unchecking keeps the id.
        if (checked) {
            b(chip.getId());
        }
    };

    public ChipGroup(Context context) {
        super(context);
    }

    /** setCheckedId. */
    public void b(int id) {
        checkedId = id;
    }
}
