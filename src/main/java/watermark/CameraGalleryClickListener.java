/*
 * Click handler that either opens the camera or opens the gallery for an image. The request code
 * tells the activity's result handling which source the image came from.
 */
package watermark;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.privario.photo_booth.watermark.CameraGalleryWatermarkActivity;

public final class CameraGalleryClickListener implements View.OnClickListener {
    public final int mode;
    public final CameraGalleryWatermarkActivity activity;

    public CameraGalleryClickListener(CameraGalleryWatermarkActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Mode 0 starts image capture with request code 100.
                activity.startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), 100);
                return;

            default:
                // Any other mode opens the external image picker with request code 2.
                activity.startActivityForResult(new Intent("android.intent.action.PICK",
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
                return;
        }
    }
}
