/*
 * Handles both exit-dialog buttons by the mode fixed at construction; the button index passed in
 * is ignored.
 */
package features;

import android.content.DialogInterface;

import com.privario.photo_booth.StartActivity;

/**
 * Exit dialog buttons: 1 (Yes) finishes the start screen, which ends the app; 0 (No) closes the dialog.
 */
public class ExitDialogClickListener implements DialogInterface.OnClickListener {
    private final StartActivity activity;
    private final int mode;

    public ExitDialogClickListener(StartActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every mode other than 1 only dismisses, so no other value ends the app.
        if (mode == 1) {
            activity.finish();
        } else {
            dialog.dismiss();
        }
    }
}
