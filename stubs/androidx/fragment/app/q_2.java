// Stand-in for androidx.fragment.app.DialogFragment (obfuscated q_2): show() builds, sets up and shows its dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class q_2 implements DialogInterface.OnCancelListener {
    /** mShowsDialog: when S(Bundle) clears it, the built dialog is not shown. */
    public boolean j0 = true;
    private FragmentManager manager;
    private String tag;
    private Dialog dialog;

    /** onCreateDialog: a plain dialog on the host activity. */
    public Dialog S(Bundle savedInstanceState) {
        return new Dialog(L());
    }

    /** Called with the new dialog before it is shown; subclasses put their content in here. */
    public void setupDialog(Dialog dialog, int style) {
        dialog.setOnCancelListener(this);
    }

    /** show(FragmentManager, String) under its obfuscated name. */
    public void V(p0_2 manager, String tag) {
        show(manager, tag);
    }

    public void show(FragmentManager manager, String tag) {
        this.manager = manager;
        this.tag = tag;
        dialog = S(null);
        setupDialog(dialog, 0);
        if (j0) {
            dialog.show();
        }
    }

    /** dismiss(): closes the dialog and detaches the fragment. */
    public void W() {
        if (dialog != null) {
            dialog.dismiss();
        }
        manager = null;
    }

    /** A cancelled dialog (back key, outside touch) detaches the fragment as dismiss does. */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        manager = null;
    }

    public boolean isAdded() {
        return manager != null;
    }

    public String getTag() {
        return tag;
    }

    /** getContext(): the host activity while added, else null. */
    public Context k() {
        return manager == null ? null : manager.host;
    }

    public Context getContext() {
        return k();
    }

    /** requireContext(). */
    public Context L() {
        Context context = k();
        if (context == null) {
            throw new IllegalStateException("The dialog fragment " + this + " has no context yet");
        }
        return context;
    }

    public FragmentActivity getActivity() {
        return (FragmentActivity) k();
    }

    public FragmentActivity requireActivity() {
        return (FragmentActivity) L();
    }
}
