/*
 * Answers dialog button presses for two activities, chosen by kind. Kinds 0 and 1 act on an
 * EditImageActivity, either saving the image to the gallery or finishing the activity. Any other
 * kind expects an EditingLevel2ArtisticEffectActivity and treats the pressed item as an image
 * source: item 0 means camera, and any other item means gallery.
 */
package app.editor;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import com.google.android.gms.internal.play_billing.j3_2;
import kotlin.jvm.internal.Intrinsics;
import com.privario.photo_booth.artisticeffect.EditingLevel2ArtisticEffectActivity;
import com.privario.photo_booth.frames.EditImageActivity;

import app.compat.PermissionRequests;

public final class ImageSourceClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    /**
     * Its real type depends on kind, and a mismatched pair fails with ClassCastException when the
     * button is pressed.
     */
    public final androidx.appcompat.app.AppCompatActivity target;

    public ImageSourceClickListener(androidx.appcompat.app.AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                EditImageActivity activity = (EditImageActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.saveImageToGallery();
                return;
            }
            case 1: {
                EditImageActivity activity = (EditImageActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            default: {
                androidx.activity.ComponentActivity activity = (EditingLevel2ArtisticEffectActivity) target;
                activity.getClass();
                // The camera needs both permissions. If either is missing, both are requested
                // under code 102 and the camera is not started from this press.
                if (which == 0) {
                    boolean granted;
                    boolean cameraGranted = j3_2.a(activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
                    if (cameraGranted && j3_2.a(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        granted = true;
                    } else {
                        PermissionRequests.requestPermissionsIfNeeded(activity, new String[] { "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE" }, 102);
                        granted = false;
                    }
                    // Request code 100 for the camera and 101 for the gallery let the activity's
                    // result handling tell the sources apart.
                    if (granted) {
                        activity.startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), 100);
                    }
                } else {
                    activity.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
                }
                return;
            }
        }
    }
}
