// Stands in for an R8-merged lambda class (View.OnClickListener): the "No" button of MainAct's exit dialog.
package androidx.appcompat.widget;

import android.app.Dialog;
import android.view.View;

/** Mode 2 dismisses the dialog given as arg. */
public final class c_2 implements View.OnClickListener {
    public final int mode;
    public final Object arg;

    public c_2(Object target, int mode, Object arg) {
        this.mode = mode;
        this.arg = arg;
    }

    @Override
    public void onClick(View view) {
        if (mode != 2) {
            throw new IllegalArgumentException("c_2 mode " + mode);
        }
        ((Dialog) arg).dismiss();
    }
}
