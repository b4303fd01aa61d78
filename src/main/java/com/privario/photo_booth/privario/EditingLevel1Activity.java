/*
 * First editing step: loads the incoming image into an ImageView and the public bitmap field, and
 * shows a native ad for non-premium users. It attaches EditingLevel1ClickListener to the back,
 * rotate, crop and tick buttons with action codes 0 to 3. A crop result (request code 69) replaces
 * the bitmap and the display, then removes the cropped file. saveBitmapToCache writes a bitmap as
 * JPEG into the cache directory and returns a file URI for it.
 */
package com.privario.photo_booth.privario;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import ads.AdsManager;
import ads.BaseActivity;

import app.privario.ui.EditingLevel1ClickListener;

import com.google.android.ads.nativetemplates.TemplateView;
import com.privario.photo_booth.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@SuppressLint("MissingInflatedId")
public class EditingLevel1Activity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds the image on screen; it stays null when no image extra arrives or loading fails, and
     * it is replaced after a successful crop.
     */
    public Bitmap bitmap;
    public ImageView imageView, tickButton, rotateButton, cropButton;

    public final Uri saveBitmapToCache(Bitmap bitmap, String filename) {
        // The name gets a .jpg suffix, so "edit" becomes edit.jpg in the cache directory,
        // overwriting any earlier file of that name.
        File file = new File(getCacheDir(), filename.concat(".jpg"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the maximum JPEG quality; try-with-resources closes the stream even
            // if compression throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The URI is returned even after an IOException, so it can point to a missing or partly
        // written file.
        return Uri.fromFile(file); // Returns the file URI
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editing_level1);

        imageView = findViewById(R.id.image_view);
        tickButton = findViewById(R.id.btn_tick);
        rotateButton = findViewById(R.id.btn_rotate);
        cropButton = findViewById(R.id.btn_crop);
        ImageView back_arrow = findViewById(R.id.backarrow);

        back_arrow.setOnClickListener(new EditingLevel1ClickListener(this, 0));

        SharedPreferences prefs = getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE);
        boolean isPremium = prefs.getBoolean("isPremium", false);

        // Load ads only if the user doesn't have a premium subscription
        if (!isPremium) {

            AdsManager adsManager = AdsManager.getInstance();
            adsManager.initMobileAds(this);

            TemplateView nativeAdView = findViewById(R.id.native_perm); // View to load the native ad template
            nativeAdView.setVisibility(View.VISIBLE);


            // Show a native ad
            AdsManager.getInstance().showNativeAd(nativeAdView);

        }

        // Handle intent to retrieve bitmap
        Intent intent = getIntent();

        if (intent != null) {

            // A URI string takes priority: the bitmap extra is read only when image_uri is absent.
            String imageUriString = intent.getStringExtra("image_uri");

            if (imageUriString != null) {

                Uri imageUri = Uri.parse(imageUriString);

                try {

                    // If decoding throws, the field keeps its earlier value and only a toast is
                    // shown.
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                    imageView.setImageBitmap(bitmap);

                } catch (IOException e) {

                    e.printStackTrace();
                    Toast.makeText(this, "Failed to load image", Toast.LENGTH_SHORT).show();

                }

            }else if(intent.hasExtra("image_bitmap")){

                bitmap = intent.getParcelableExtra("image_bitmap");
                imageView.setImageBitmap(bitmap);

            }

        }

        // Set rotate and crop button listeners
        rotateButton.setOnClickListener(new EditingLevel1ClickListener(this, 1));

        cropButton.setOnClickListener(new EditingLevel1ClickListener(this, 2));

        // Set tick button listener
        tickButton.setOnClickListener(new EditingLevel1ClickListener(this, 3));


    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // 69 is the uCrop request code, 96 its error result code
        if (requestCode == 69 && resultCode == RESULT_OK && data != null) {
            final Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            if (resultUri != null) {
                try {
                    // Load the cropped image into the ImageView
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                    imageView.setImageBitmap(bitmap);

                    // Clean up temporary file
                    new File(resultUri.getPath()).delete();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Failed to load cropped image", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Failed to get cropped image.", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 69 && resultCode == 96 && data != null) {
            final Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
            // The error extra may be missing, in which case the toast reads "Unknown error".
            Toast.makeText(this, "Crop failed: " + (cropError != null ? cropError.getMessage() : "Unknown error"), Toast.LENGTH_SHORT).show();
        }

    }



}
