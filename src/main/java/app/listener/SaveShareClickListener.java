/*
 * Saves or shares the bitmap handed over to FiltersDownloadActivity: action 0 writes it into the
 * device image collection as a JPEG, and any other value inserts it and opens a share chooser.
 * Both paths catch every exception and report the failure with a toast instead of crashing.
 */
package app.listener;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.privario.photo_booth.filters.FiltersDownloadActivity;

import java.io.OutputStream;

public final class SaveShareClickListener implements View.OnClickListener {
    public final int action;
    public final FiltersDownloadActivity activity;
    /**
     * Held from construction, so the listener uses the bitmap it was given then, not a later one
     * on the activity.
     */
    public final Bitmap bitmap;

    public SaveShareClickListener(FiltersDownloadActivity activity, Bitmap bitmap, int action) {
        this.action = action;
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void onClick(View v) {
        Context activity = this.activity;
        Bitmap bitmap = this.bitmap;

        switch (this.action) {
            case 0: {
                activity.getClass();
                // The current time in milliseconds keeps successive saves from sharing a display
                // name.
                String fileName = "Filtered_Image_" + System.currentTimeMillis() + ".jpg";
                ContentValues values = new ContentValues();
                values.put("_display_name", fileName);
                values.put("mime_type", "image/jpeg");
                // MediaStore places the file under Pictures/privarioFilters. The relative_path
                // column is honoured from API 29.
                values.put("relative_path", "Pictures/privarioFilters");
                // The row is inserted first to obtain a content Uri, then its stream is opened to
                // write the pixels.
                Uri imageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                // Try-with-resources closes the stream even when compress fails; quality 100 is
                // the highest JPEG setting.
                try (OutputStream stream = activity.getContentResolver().openOutputStream(imageUri)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    Toast.makeText(activity, "Image saved to gallery", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(activity, "Failed to save image", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;
            }

            default: {
                activity.getClass();

                try {
                    // insertImage returns the new item's Uri as a string, which is parsed back so
                    // the send intent can carry it as its stream extra.
                    String insertedUrl = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "Filtered_Image", null);
                    Uri imageUri = Uri.parse(insertedUrl);
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("image/jpeg");
                    shareIntent.putExtra("android.intent.extra.STREAM", imageUri);
                    // The intent is restricted to a single app package, so the chooser offers only
                    // that app.
                    shareIntent.setPackage("com.whatsapp");
                    activity.startActivity(Intent.createChooser(shareIntent, "Share Image"));
                } catch (Exception e) {
                    Toast.makeText(activity, "Failed to share image", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        }

    }
}
