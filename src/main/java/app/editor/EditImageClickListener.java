/*
 * Serves three click actions for the image editor, chosen by kind: 0 opens the gallery picker, 1
 * opens the camera, and any other value restarts the activity.
 */
package app.editor;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.privario.photo_booth.frames.EditImageActivity;

public final class EditImageClickListener implements View.OnClickListener {
    public final int kind;

    public final EditImageActivity activity;

    public EditImageClickListener(EditImageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The activity's result handling tells the two image sources apart by REQUEST_PICK
                // and REQUEST_CAPTURE.
                Intent pickIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                activity.startActivityForResult(pickIntent, activity.REQUEST_PICK);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                activity.startActivityForResult(captureIntent, activity.REQUEST_CAPTURE);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Restarts by finishing and then relaunching with the same intent. The zero
                // transitions around both calls suppress the exit and enter animations, so the
                // reload shows no animation.
                activity.finish();
                activity.overridePendingTransition(0, 0);
                activity.startActivity(activity.getIntent());
                activity.overridePendingTransition(0, 0);
                return;
            }
        }
    }
}
