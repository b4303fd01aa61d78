// Stand-in for Material's DropdownMenuEndIconDelegate (obfuscated m5.n_2).
package m5;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

public class n_2 extends o_2 {
    public n_2(TextInputLayout layout) {
        super(layout);
    }

    /** showHideDropdown. */
    public static void d(n_2 delegate, AutoCompleteTextView view) {
        if (view == null) {
            return;
        }
        if (view.isPopupShowing()) {
            view.dismissDropDown();
        } else {
            view.showDropDown();
        }
    }
}
