/*
 * Handles the three buttons of EditingLevel2FiltersActivity: action 0 opens the gallery picker, 1
 * hands the edited bitmap on to FiltersDownloadActivity, and any other value opens the camera.
 * Requests use codes 101 (pick), 102 (capture) and 103 (camera permission), which the activity's
 * result and permission callbacks must match.
 */
package app.listener;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.play_billing.j3_2;
import com.privario.photo_booth.filters.EditingLevel2FiltersActivity;
import com.privario.photo_booth.filters.FiltersDownloadActivity;

public final class EditingLevel2ClickListener implements View.OnClickListener {
    public final int action;
    public final EditingLevel2FiltersActivity activity;

    public EditingLevel2ClickListener(EditingLevel2FiltersActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (this.action) {
            case 0: {
                activity.getClass();
                Intent pickIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                activity.startActivityForResult(pickIntent, 101);
                break;
            }

            case 1:
                // Without a filtered bitmap there is nothing to hand over, so the user is told to
                // apply a filter and no activity starts.
                if (activity.editedBitmap != null) {
                    Intent downloadIntent = new Intent(activity.getApplicationContext(), FiltersDownloadActivity.class);
                    // The bitmap goes through the static field j3_2.a rather than the intent,
                    // together with j3_2.d set to 1, and both are written before startActivity.
                    j3_2.a = activity.editedBitmap;
                    j3_2.d = 1;
                    activity.startActivity(downloadIntent);
                } else {
                    Toast.makeText(activity, "Apply a filter before proceeding", Toast.LENGTH_SHORT).show();
                }
                break;

            default: {
                activity.getClass();
                // ask for the camera permission first if it has not been granted
                if (j3_2.a(activity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                    // When permission has to be requested, this click does not open the camera;
                    // only the 103 request is sent.
                    androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, 103);
                } else {
                    Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                    activity.startActivityForResult(captureIntent, 102);
                }
            }
        }
    }
}
