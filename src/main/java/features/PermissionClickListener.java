/*
 * Handles one permission-screen button, chosen by the mode fixed at construction. The camera and
 * storage buttons each ask for a single permission through PermissionRequests, under request codes
 * 101 and 102, so each result can be matched to its button. Whether to ask at all is decided by
 * the activity's granted flags.
 */
package features;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.privario.photo_booth.MainFeaturesCategoryActivity;
import com.privario.photo_booth.PermissionActivity;

import app.compat.PermissionRequests;

/**
 * Permission screen buttons: 0 back, 1 camera (request code 101), 2 storage (request code 102),
 * 3 next (the feature menu). A permission already granted is not asked again.
 */
public class PermissionClickListener implements View.OnClickListener {
    private final PermissionActivity activity;
    private final int mode;

    public PermissionClickListener(PermissionActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                activity.finish();
                break;
            case 1:
                // Once camera_granted is set, this button does nothing.
                if (!activity.camera_granted) {
                    PermissionRequests.requestPermissionsIfNeeded(activity, new String[] {Manifest.permission.CAMERA}, 101);
                }
                break;
            case 2:
                if (!activity.storage_granted) {
                    // Android 13 (API 33) split media access. From that level on the image
                    // permission is requested, and below it the general storage read permission;
                    // for example SDK 34 asks for READ_MEDIA_IMAGES and SDK 30 asks for
                    // READ_EXTERNAL_STORAGE.
                    String storage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
                    PermissionRequests.requestPermissionsIfNeeded(activity, new String[] {storage}, 102);
                }
                break;
            default:
                // Mode 3 and any unexpected mode land here. The permission screen is not finished,
                // so going back returns to it.
                activity.startActivity(new Intent(activity, MainFeaturesCategoryActivity.class));
                break;
        }
    }
}
