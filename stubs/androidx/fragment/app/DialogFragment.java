// Stand-in for androidx.fragment.app.DialogFragment: show() builds, sets up and shows its dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogFragment implements DialogInterface.OnCancelListener {
    /** When onCreateDialog clears it, the built dialog is not shown. */
    public boolean mShowsDialog = true;
    private FragmentManager manager;
    private String tag;
    private Dialog dialog;

    /** A plain dialog on the host activity. */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    /** Called with the new dialog before it is shown; subclasses put their content in here. */
    public void setupDialog(Dialog dialog, int style) {
        dialog.setOnCancelListener(this);
    }

    /**
     * Builds and shows the dialog at once; the real show() commits a fragment transaction, and the
     * dialog is made later in the fragment's lifecycle.
     */
    public void show(FragmentManager manager, String tag) {
        this.manager = manager;
        this.tag = tag;
        dialog = onCreateDialog(null);
        setupDialog(dialog, 0);
        if (mShowsDialog) {
            dialog.show();
        }
    }

    /** Closes the dialog and detaches the fragment. */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        manager = null;
    }

    /** A cancelled dialog (back key, outside touch) detaches the fragment as dismiss does. */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // The real onCancel has an empty body; there onDismiss removes the fragment.
        manager = null;
    }

    public boolean isAdded() {
        return manager != null;
    }

    public String getTag() {
        return tag;
    }

    /** The host activity while added, else null. */
    public Context getContext() {
        return manager == null ? null : manager.host;
    }

    public Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("The dialog fragment " + this + " has no context yet");
        }
        return context;
    }

    public FragmentActivity getActivity() {
        return (FragmentActivity) getContext();
    }

    public FragmentActivity requireActivity() {
        return (FragmentActivity) requireContext();
    }
}
