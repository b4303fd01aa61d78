/*
 * Handles a dialog button for MainAct: status 0 only dismisses the dialog, and any other status
 * opens MainFeaturesCategoryActivity and closes MainAct.
 */
package app.privario.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.privario.photo_booth.MainFeaturesCategoryActivity;
import com.privario.photo_booth.privario.MainAct;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final MainAct activity;
    public final int status;

    public DialogClickListener(MainAct activity, int status)
    {
        this.status = status;
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialogInterface, int which)
    {
        switch (this.status) {
            case 0:
                dialogInterface.dismiss();
                break;
            default:
                // Calling finish() after startActivity removes MainAct from the back stack, so
                // Back from the new screen does not return to it.
                MainAct mainAct = this.activity;
                mainAct.startActivity(new Intent(mainAct, MainFeaturesCategoryActivity.class));
                mainAct.finish();
                break;
        }
    }
}
