/*
 * Starts either the camera or the gallery picker for CameraGalleryFiltersActivity when a view is
 * clicked, with the choice fixed by the action given at construction. Each path uses its own
 * request code, so the activity's result handling can tell a captured photo (100) from a picked
 * one (2).
 */
package app.listener;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.privario.photo_booth.filters.CameraGalleryFiltersActivity;

public final class CameraGalleryClickListener implements View.OnClickListener {
    public final int action;
    public final CameraGalleryFiltersActivity activity;

    public CameraGalleryClickListener(CameraGalleryFiltersActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = this.activity;

        // 0 takes a photo, anything else picks one from the gallery
        switch (this.action) {
            case 0: {
                activity.getClass();
                Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                activity.startActivityForResult(captureIntent, 100);
                break;
            }

            default: {
                activity.getClass();
                // The picker is pointed at the shared external image collection, so only images
                // are offered.
                Intent pickIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                activity.startActivityForResult(pickIntent, 2);
            }
        }
    }
}
