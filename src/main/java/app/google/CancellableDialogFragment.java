/*
 * Shows a caller-supplied dialog in a DialogFragment and forwards cancellation to an optional
 * listener. When no dialog was supplied, onCreateDialog falls back to a blank AlertDialog that is
 * built once and then reused.
 */
package app.google;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class CancellableDialogFragment extends DialogFragment {
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog alertDialog;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The dialog field must be set before the fragment creates its dialog, or the fallback is
        // used instead.
        Dialog dialog = this.dialog;
        if (dialog == null) {
            // Cleared only on the fallback path. A dialog that was set beforehand leaves mShowsDialog
            // unchanged.
            mShowsDialog = false;
            if (alertDialog == null) {
                Context context = getContext();
                com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
                alertDialog = new AlertDialog.Builder(context).create();
            }
            return alertDialog;
        }
        return dialog;
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // With a null listener, cancel does nothing here.
        DialogInterface.OnCancelListener onCancelListener = cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }
}
