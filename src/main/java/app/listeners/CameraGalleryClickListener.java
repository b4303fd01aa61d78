/*
 * Starts an image request from the artistic-effect camera and gallery screen. Mode 0 launches a
 * camera capture with request code 100, and any other mode launches a pick from external images
 * with request code 2, so the activity's result callback can tell the two sources apart.
 */
package app.listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.privario.photo_booth.artisticeffect.CameraGalleryArtisticEffectActivity;

public final class CameraGalleryClickListener implements View.OnClickListener {

    public final int mode;
    public final CameraGalleryArtisticEffectActivity activity;

    public CameraGalleryClickListener(CameraGalleryArtisticEffectActivity activity, int mode) {

        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {

            case 0:
                // No output location is given, so a camera app returns only a small thumbnail in
                // the result extras.
                activity.startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), 100);
                break;

            default:
                activity.startActivityForResult(new Intent("android.intent.action.PICK",
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
                break;
        }
    }
}
