/*
 * Click handler shared by the camera and gallery buttons of CameraGalleryActivity. The action
 * given at construction picks which system intent is launched. The outcome comes back to that
 * activity's onActivityResult under request code 100 for the camera and 2 for the gallery, so
 * those codes must match what the activity checks.
 */
package app.privario.ui;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.privario.photo_booth.privario.CameraGalleryActivity;

public final class CameraGalleryClickListener implements View.OnClickListener {
    public final int action;
    public final CameraGalleryActivity activity;

    public CameraGalleryClickListener(CameraGalleryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CameraGalleryActivity act = activity;
        // 0 takes a photo with the camera, anything else picks one from the gallery
        switch (action) {
            case 0:
                act.startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), 100);
                return;
            default:
                act.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
        }
    }
}
