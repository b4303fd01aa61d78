/*
 * Lets one listener class serve several MainAct buttons, with the int action given at construction
 * choosing what a click does. It works directly on MainAct's fields and methods to rebuild the
 * warp view, save the image, open the gallery picker or close the activity.
 */
package app.privario.ui;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.play_billing.j3_2;
import com.privario.photo_booth.privario.MainAct;

import java.io.FileNotFoundException;

public final class MainActClickListener implements View.OnClickListener {
    public final int action;
    public final MainAct activity;

    public MainActClickListener(MainAct activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Action 0 resets the warp, 1 saves, 3 picks a photo from the gallery (request 101, for
     * ImageSet), and any other value closes the activity.
     */
    public final void onClick(View view)
    {
        switch (this.action) {
            case 0:
                // Reset keeps the previous shared bitmap as currentBitmap, puts a freshly fitted
                // bitmap in its place and builds a new WarpView over it; that constructor rewrites
                // the shared mesh grid, so all warping is undone.
                this.activity.currentBitmap = j3_2.a;
                j3_2.a = this.activity.createFittedBitmap();
                this.activity.imageLoader = new WarpView(this.activity.getApplicationContext(), j3_2.a);
                // The old view is removed first so the holder shows only the new WarpView.
                this.activity.imageHolder.removeAllViews();
                this.activity.imageHolder.addView(this.activity.imageLoader);
                Toast.makeText(this.activity, "Reset", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                try {
                    this.activity.saveImage();
                } catch (FileNotFoundException e) {
                    // A failed save is only logged, and the user sees no message.
                    e.printStackTrace();
                }
                break;
            case 3:
                this.activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
                break;
            default:
                this.activity.finish();
                break;
        }
    }
}
