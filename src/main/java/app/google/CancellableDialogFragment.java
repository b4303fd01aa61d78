package app.google;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.p0_2;
import androidx.fragment.app.q_2;

public class CancellableDialogFragment extends q_2 {
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog alertDialog;

    @Override
    public final Dialog S(Bundle bundle) {
        Dialog dialog = this.dialog;
        if (dialog == null) {
            // Cleared only on the fallback path. A dialog that was set beforehand leaves j0
            // unchanged.
            j0 = false;
            if (alertDialog == null) {
                Context context = k();
                com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
                alertDialog = new AlertDialog.Builder(context).create();
            }
            return alertDialog;
        }
        return dialog;
    }

    @Override
    public final void V(p0_2 manager, String tag) {
        super.V(manager, tag);
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }
}
