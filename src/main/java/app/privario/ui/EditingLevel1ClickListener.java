/*
 * Click handler for the first editing screen, with one instance per button, each built with an
 * action code. Code 0 closes the screen, 1 rotates the activity's bitmap, 2 sends it to uCrop's
 * cropping screen, and any other code passes it on to EditingLevel2Activity. Every branch that
 * needs an image reads act.bitmap and shows a toast instead when it is null, and only rotation
 * replaces it.
 */
package app.privario.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.privario.photo_booth.R;
import com.privario.photo_booth.privario.EditingLevel1Activity;
import com.privario.photo_booth.privario.EditingLevel2Activity;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;

public final class EditingLevel1ClickListener implements View.OnClickListener {
    public final int action;
    public final EditingLevel1Activity activity;

    public EditingLevel1ClickListener(EditingLevel1Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditingLevel1Activity act = activity;
        switch (action) {
            case 0:
                act.finish();
                return;
            case 1:
                // The rotate button shows its pressed image and the crop button its unpressed one,
                // so only the last tool used looks active; case 2 does the reverse.
                act.rotateButton.setImageResource(R.drawable.rotate_press);
                act.cropButton.setImageResource(R.drawable.crop_unpress);
                Bitmap bitmap = act.bitmap;
                if (bitmap != null) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(90.0f);
                    // Each click turns the image a further 90 degrees and swaps its sides, for
                    // example 400x300 becomes 300x400; the true flag asks for filtered resampling.
                    act.bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    act.imageView.setImageBitmap(act.bitmap);
                    return;
                }
                Toast.makeText(act, "No image to rotate", Toast.LENGTH_SHORT).show();
                return;
            case 2:
                act.cropButton.setImageResource(R.drawable.crop_press);
                act.rotateButton.setImageResource(R.drawable.rotate_unpress);
                if (act.bitmap != null) {
                    // uCrop reads its input from a Uri, so the bitmap is written to the cache
                    // first, and the cropped result is written to cropped_image.jpg in the cache
                    // directory.
                    Uri sourceUri = act.saveBitmapToCache(act.bitmap, "source_image");
                    Uri destinationUri = Uri.fromFile(new File(act.getCacheDir(), "cropped_image.jpg"));
                    Bundle bundle = new Bundle();
                    bundle.putString("com.yalantis.ucrop.UcropToolbarTitleText", "Crop Image");
                    bundle.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true);
                    Intent cropIntent = new Intent();
                    Bundle extras = new Bundle();
                    extras.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
                    extras.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
                    // The toolbar title and free-style crop options go into the same extras as the
                    // input and output Uris, which is the one bundle UCropActivity receives.
                    extras.putAll(bundle);
                    cropIntent.setClass(act, UCropActivity.class);
                    cropIntent.putExtras(extras);
                    // The crop result returns to the activity's onActivityResult under request
                    // code 69.
                    act.startActivityForResult(cropIntent, 69);
                    return;
                }
                Toast.makeText(act, "No image to crop", Toast.LENGTH_SHORT).show();
                return;
            default:
                if (act.bitmap != null) {
                    // The next screen gets the image only as this cache Uri's string, under the
                    // key edited_image_uri.
                    Uri editedUri = act.saveBitmapToCache(act.bitmap, "edited_image");
                    Intent intent = new Intent(act, EditingLevel2Activity.class);
                    intent.putExtra("edited_image_uri", editedUri.toString());
                    act.startActivity(intent);
                    return;
                }
                Toast.makeText(act, "No edited image to proceed", Toast.LENGTH_SHORT).show();
        }
    }
}
