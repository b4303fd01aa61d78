/*
 * Saves or shares one bitmap from ArtisticEffectDownloadActivity, chosen by mode. Mode 0 writes it
 * as a JPEG into the shared image collection. Any other mode inserts it with
 * MediaStore.Images.Media.insertImage and sends the resulting content URI through a share chooser.
 * Each path reports failure with a toast and a stack trace.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.privario.photo_booth.artisticeffect.ArtisticEffectDownloadActivity;

import java.io.OutputStream;

public final class SaveOrShareClickListener implements View.OnClickListener {

    public final int mode;
    public final ArtisticEffectDownloadActivity activity;
    public final Bitmap bitmap;

    public SaveOrShareClickListener(ArtisticEffectDownloadActivity activity, Bitmap bitmap, int mode) {

        this.mode = mode;
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {

            case 0: {
                // The millisecond timestamp gives each save a distinct display name unless two
                // saves fall in the same millisecond.
                String fileName = "Filtered_Image_" + System.currentTimeMillis() + ".jpg";
                ContentValues values = new ContentValues();
                values.put("_display_name", fileName);
                values.put("mime_type", "image/jpeg");
                // relative_path places the file in a subfolder of Pictures. MediaStore honors this
                // column from API 29 on.
                values.put("relative_path", "Pictures/privarioFilters");
                Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // Only opening the stream, compressing and the success toast sit inside the try;
                // the insert above it does not. Try-with-resources closes the stream after the
                // full-quality JPEG is written.
                try (OutputStream stream = activity.getContentResolver().openOutputStream(uri)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    Toast.makeText(activity, "Image saved to gallery", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(activity, "Failed to save image", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;
            }
            default: {
                try {
                    Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                            "Filtered_Image", null));
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/jpeg");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // setPackage limits the share to one fixed app, so the chooser lists only that
                    // app's targets.
                    intent.setPackage("com.whatsapp");
                    activity.startActivity(Intent.createChooser(intent, "Share Image"));
                } catch (Exception e) {
                    Toast.makeText(activity, "Failed to share image", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
