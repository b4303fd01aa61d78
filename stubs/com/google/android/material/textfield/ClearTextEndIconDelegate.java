// Stand-in for Material's ClearTextEndIconDelegate.
package com.google.android.material.textfield;

public class ClearTextEndIconDelegate extends EndIconDelegate {
    public ClearTextEndIconDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }
}
