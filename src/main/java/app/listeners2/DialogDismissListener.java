package app.listeners2;

import android.content.DialogInterface;

import com.google.android.gms.internal.play_billing.p1_2;

/**
 * Every mode only dismisses the dialog. Mode 0 is used by the terms dialog.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogDismissListener(int mode) {
        this.mode = mode;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                dialog.dismiss();
                return;
            }
            default: {
                p1_2.j(dialog, "dialog");
                dialog.dismiss();
            }
        }
    }
}
