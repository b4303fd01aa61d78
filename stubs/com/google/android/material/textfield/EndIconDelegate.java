// Stand-in for Material's EndIconDelegate: the end icon of a TextInputLayout.
package com.google.android.material.textfield;

public abstract class EndIconDelegate {
    public final TextInputLayout textInputLayout;

    public EndIconDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }
}
