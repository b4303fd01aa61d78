/*
 * Forwards a CompoundButton's checked changes to the target object chosen by mode. Modes 0, 1 and
 * 2 cast the target to CheckBoxPreference, SwitchPreference or SwitchPreferenceCompat and pass
 * isChecked to its f method. Every other mode, including the 3 set by the ChipGroup constructor,
 * runs chip bookkeeping on a ChipGroup. A target that doesn't match its mode fails with
 * ClassCastException.
 */
package app.settings;

import android.widget.CompoundButton;

import androidx.preference.CheckBoxPreference;
import androidx.preference.SwitchPreference;
import androidx.preference.SwitchPreferenceCompat;

import com.google.android.material.chip.ChipGroup;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final Object target;
    public int checkedMode;

    public CheckedChangeListener(ChipGroup chipGroup) {

        this(chipGroup, 3);
    }

    public CheckedChangeListener(Object object, int mode) {

        this.checkedMode = mode;
        this.target = object;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {

        switch (checkedMode) {

            case 0:
                ((CheckBoxPreference)this.target).f(isChecked);
                break;
            case 1:
                ((SwitchPreference)this.target).f(isChecked);
                break;
            case 2:
                ((SwitchPreferenceCompat)this.target).f(isChecked);
                break;
            default:
                ChipGroup chipGroup = (ChipGroup) this.target;

                if (chipGroup.t) {

                    return;
                }

                // When no chip ids are checked and p is set, the button's id is passed to c with
                // true and stored in s, whatever isChecked says.
                if (chipGroup.getCheckedChipIds().isEmpty() && chipGroup.p) {

                    chipGroup.c(button.getId(), true);
                    chipGroup.s = button.getId();

                } else {

                    final int buttonId = button.getId();

                    if (isChecked) {

                        int checkedId = chipGroup.s;

                        // Example: s is 5, chip 7 becomes checked and o is set, so c runs for 5
                        // with false and then a gets 7. Unchecking chip 7 while s is 7 passes -1
                        // to a instead.
                        if (checkedId != -1 && checkedId != buttonId && chipGroup.o) {

                            chipGroup.c(checkedId, false);
                        }

                        ChipGroup.a(chipGroup, buttonId);
                    } else if (chipGroup.s == buttonId) {

                        ChipGroup.a(chipGroup, -1);
                    }
                }
        }
    }
}
