/*
 * Lets the user choose a photo source and forwards the chosen image to the editing screen as a URI
 * string under the "image_uri" extra. onCreate asks for storage read access when it is missing,
 * then wires both source buttons to one listener class, told apart only by a flag. Results come
 * back through onActivityResult. A camera result is a Bitmap that is first written to a file and
 * turned into a content URI. A gallery result already carries a URI, so it is forwarded as is.
 */
package com.privario.photo_booth.filters;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.privario.photo_booth.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ads.BaseActivity;

import app.listener.CameraGalleryClickListener;

public class CameraGalleryFiltersActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_gallery_filters);

        ImageView cameraBtn = findViewById(R.id.btn_camera);
        ImageView galleryBtn = findViewById(R.id.btn_gallery);

        // ========================= Permission section ================================ //
        if (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The grant or denial comes back through onRequestPermissionsResult with this same
            // code 100. The buttons are wired at once without waiting for that answer.
            requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
        }

        cameraBtn.setOnClickListener(new CameraGalleryClickListener(this, 0));
        galleryBtn.setOnClickListener(new CameraGalleryClickListener(this, 1));
    }

    // Handles the camera and gallery results and opens the editor
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 100) { // Camera
                // Only the Bitmap in the "data" extra is used from a camera result.
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                if (photo != null) {
                    Uri imageUri = null;
                    try {
                        // The file name is fixed, so each camera shot overwrites the previous
                        // temp_image.jpg in the app's external files directory. Quality 100 keeps
                        // the JPEG at maximum quality.
                        File tempFile = new File(getExternalFilesDir(null), "temp_image.jpg");
                        FileOutputStream fos = new FileOutputStream(tempFile);
                        photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.close();
                        imageUri = FileProvider.getUriForFile(
                                this,
                                "com.example.photo.booth.sir.project.fileprovider",
                                tempFile
                        );
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Failed to save image", Toast.LENGTH_SHORT).show();
                    }
                    // imageUri is still null after an IOException, so a failed save shows the
                    // toast and never opens the editor.
                    if (imageUri != null) {
                        Intent intent = new Intent(this, EditingLevel2FiltersActivity.class);
                        intent.putExtra("image_uri", imageUri.toString());
                        startActivity(intent);
                    }
                }
            } else if (requestCode == 2) { // Gallery
                // A gallery pick already arrives as a URI, so no copy is made.
                Uri selectedImage = data.getData();
                if (selectedImage != null) {
                    Intent intent = new Intent(this, EditingLevel2FiltersActivity.class);
                    intent.putExtra("image_uri", selectedImage.toString());
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "No image selected", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // Any non-OK result, and an OK result without an Intent, land here. An OK result with
            // a request code other than 100 or 2 shows nothing at all.
            Toast.makeText(this, "Action canceled", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 100) {
            // An empty grantResults array, which the platform delivers when a request is
            // interrupted, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
