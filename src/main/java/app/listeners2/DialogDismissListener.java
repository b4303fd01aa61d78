package app.listeners2;

import android.content.DialogInterface;

import com.google.android.gms.internal.play_billing.p1_2;
import com.privario.photo_booth.SubscriptionActivity;
import com.privario.photo_booth.frames.EditImageActivity;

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
                int ignored = SubscriptionActivity.DEFAULT_VALUE;
                dialog.dismiss();
                return;
            }
            default: {
                int ignored = EditImageActivity.MODE_NONE;
                p1_2.j(dialog, "dialog");
                dialog.dismiss();
            }
        }
    }
}
