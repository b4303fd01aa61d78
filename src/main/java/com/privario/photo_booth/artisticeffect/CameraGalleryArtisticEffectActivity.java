/*
 * Picks the source photo for the artistic-effect editor. onCreate asks for storage read permission
 * if it is missing and wires the camera and gallery buttons to CameraGalleryClickListener with
 * codes 0 and 1. onActivityResult turns a camera bitmap (request 100) or a gallery pick (request
 * 2) into a URI and starts EditingLevel2ArtisticEffectActivity with it as the "image_uri" extra;
 * camera bitmaps are first written to a JPEG file and exposed through a FileProvider.
 */
package com.privario.photo_booth.artisticeffect;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.privario.photo_booth.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ads.BaseActivity;

import app.listeners.CameraGalleryClickListener;

public class CameraGalleryArtisticEffectActivity extends BaseActivity {

    /**
     * The value 100 is also the camera request code in onActivityResult; permission answers arrive
     * only in onRequestPermissionsResult, so the two do not mix.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;
    private static final int GALLERY_REQUEST_CODE = 2;
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_gallery_artistic_effect);

        ImageView cameraButton = findViewById(R.id.btn_camera);
        ImageView galleryButton = findViewById(R.id.btn_gallery);

        // The request is made once per creation, and the buttons are wired whatever the answer.
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        }

        cameraButton.setOnClickListener(new CameraGalleryClickListener(this, DEFAULT_CODE));
        galleryButton.setOnClickListener(new CameraGalleryClickListener(this, 1));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any non-OK result or missing intent ends in the "Action canceled" toast, whatever the
        // request code.
        if (resultCode == RESULT_OK && data != null) {
            Uri imageUri = null;

            if (requestCode == 100) {
                // Handle camera image
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                if (photo != null) {
                    try {
                        // Save the bitmap to external storage
                        File imageFile = new File(getExternalFilesDir(null), "temp_image.jpg");
                        FileOutputStream outputStream = new FileOutputStream(imageFile);
                        photo.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        outputStream.close();

                        // Get URI using FileProvider
                        imageUri = FileProvider.getUriForFile(
                                this,
                                "com.example.photo.booth.sir.project.fileprovider",
                                imageFile
                        );
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Failed to save image", Toast.LENGTH_SHORT).show();
                    }
                }
                // When saving failed, the toast above has already been shown, so this returns
                // early instead of adding "No image selected".
                if (imageUri == null) {
                    return;
                }
            } else if (requestCode == GALLERY_REQUEST_CODE) {
                // Handle gallery image
                imageUri = data.getData();
            } else {
                return;
            }

            // Only the gallery branch can reach here with null, when the returned intent carries
            // no data URI.
            if (imageUri != null) {
                Intent editingIntent = new Intent(this, EditingLevel2ArtisticEffectActivity.class);
                editingIntent.putExtra("image_uri", imageUri.toString());
                startActivity(editingIntent);
            } else {
                Toast.makeText(this, "No image selected", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Action canceled", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
