/*
 * Takes a result image from one of two sources and opens WaterMarkActivity with its URI as a
 * string in the image_uri extra. onCreate requests storage read permission, shows a native ad
 * unless the stored isPremium flag is true, and gives two buttons listeners built with codes 0 and
 * 1. onActivityResult handles request code 100 as a Bitmap in the data extra, which it writes to a
 * JPEG file and exposes through a FileProvider URI. It handles request code 2 as a content URI
 * taken from the returned intent's data.
 */
package com.privario.photo_booth.watermark;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.ads.nativetemplates.TemplateView;
import com.privario.photo_booth.R;

import ads.AdsManager;
import ads.BaseActivity;
import watermark.CameraGalleryClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraGalleryWatermarkActivity extends BaseActivity {

    public static final int NO_FLAGS = 0;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        String message;
        // Any result other than RESULT_OK, or a missing returned intent, only shows the cancel
        // toast.
        if (resultCode != RESULT_OK || intent == null) {
            message = "Action canceled";
        } else {
            // Shown only on the code 100 path, when writing the JPEG file throws.
            String saveErrorMessage = "Failed to save image";
            if (requestCode == 100) {
                // A code 100 result must carry a Bitmap under the data extra; if it is null, the
                // method returns without a toast.
                Bitmap bitmap = (Bitmap) intent.getExtras().get("data");
                Uri uri = null;
                if (bitmap != null) {
                    try {
                        File externalFilesDir = getExternalFilesDir(null);
                        // Uses a fixed name in the app's external files directory, so each capture
                        // overwrites the previous file.
                        File file = new File(externalFilesDir, "temp_image.jpg");
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.close();

                        // The authority must match a FileProvider declared for the app, otherwise
                        // getUriForFile throws IllegalArgumentException.
                        uri = FileProvider.getUriForFile(
                                this,
                                "com.example.photo.booth.sir.project.fileprovider",
                                file);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, saveErrorMessage, Toast.LENGTH_SHORT).show();
                    }
                    // uri is still null after an IOException, so the editor opens only when the
                    // file was written.
                    if (uri != null) {
                        Intent editorIntent = new Intent(this, WaterMarkActivity.class);
                        editorIntent.putExtra("image_uri", uri.toString());
                        startActivity(editorIntent);
                        return;
                    }
                    return;
                }
                return;
            }
            // Any other request code returns here with no toast.
            if (requestCode != 2) {
                return;
            }
            Uri pickedUri = intent.getData();
            if (pickedUri != null) {
                Intent editorIntent = new Intent(this, WaterMarkActivity.class);
                editorIntent.putExtra("image_uri", pickedUri.toString());
                startActivity(editorIntent);
                return;
            }
            // Reached only for code 2 when the result carries no data URI.
            message = "No image selected";
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_camera_gallery_watermark);
        ImageView cameraButton = findViewById(R.id.btn_camera);
        ImageView galleryButton = findViewById(R.id.btn_gallery);
        // This 100 belongs to the permission callback and is separate from the activity-result
        // code 100 handled above.
        if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 100);
        }
        // Ads are set up only when isPremium in MyAppPrefs is false or has never been stored.
        if (!getSharedPreferences("MyAppPrefs", MODE_PRIVATE).getBoolean("isPremium", false)) {
            AdsManager.initMobileAds(this);
            TemplateView nativeAdView = findViewById(R.id.native_mark);
            nativeAdView.setVisibility(View.VISIBLE);
            AdsManager.getInstance().showNativeAd(nativeAdView);
        }
        cameraButton.setOnClickListener(new CameraGalleryClickListener(this, 0));
        galleryButton.setOnClickListener(new CameraGalleryClickListener(this, 1));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Only reports the outcome; the flow above does not wait for this grant.
            Toast.makeText(this, (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) ? "Permission granted" : "Permission denied", Toast.LENGTH_SHORT).show();
        }
    }
}
