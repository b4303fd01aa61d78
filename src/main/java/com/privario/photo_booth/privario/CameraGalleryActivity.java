/*
 * Entry screen for picking a photo: on create it asks for storage read permission if that is
 * missing, shows a native ad unless the stored premium flag is set, and wires the camera and
 * gallery buttons to a shared click listener. Results come back through onActivityResult. It
 * forwards a camera bitmap (request code 100) or a gallery URI (request code 2) to
 * EditingLevel1Activity, and shows a toast for cancelled or empty results.
 */
package com.privario.photo_booth.privario;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import ads.AdsManager;
import ads.BaseActivity;

import app.privario.ui.CameraGalleryClickListener;

import com.google.android.ads.nativetemplates.TemplateView;
import com.privario.photo_booth.R;

public class CameraGalleryActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_gallery);

        ImageView cameraButton = findViewById(R.id.btn_camera);
        ImageView galleryButton = findViewById(R.id.btn_gallery);

        // Check for READ_EXTERNAL_STORAGE permission
        if (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request the permission if it's not granted
            requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
        }



        // Check if the user has a premium subscription
        SharedPreferences prefs = getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE);
        // A missing key reads as false, so ads are shown until the flag has been stored as true.
        boolean isPremium = prefs.getBoolean("isPremium", false);




        // Load ads only if the user doesn't have a premium subscription
        if (!isPremium) {

            AdsManager adsManager = AdsManager.getInstance();
            // Mobile ads are initialised before the native ad is requested, and the same singleton
            // serves both calls.
            adsManager.initMobileAds(this);

            // Show a native ad
            TemplateView nativeAdView = findViewById(R.id.native_booth); // View to load the native ad template
            nativeAdView.setVisibility(View.VISIBLE);
            AdsManager.getInstance().showNativeAd(nativeAdView);
        }

        // The second argument tells the shared listener which action to run: 0 for the camera
        // button and 1 for the gallery button.
        cameraButton.setOnClickListener(new CameraGalleryClickListener(this, 0));

        galleryButton.setOnClickListener(new CameraGalleryClickListener(this, 1));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 100) {
            // Only the first result is checked because a single permission was requested; an empty
            // array, as when the request is interrupted, is reported as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
                Toast.makeText(this, "Permission granted", Toast.LENGTH_SHORT).show();
            } else {
                // Permission denied
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (resultCode == Activity.RESULT_OK){

            // A result marked OK that carries no data intent is still reported as cancelled.
            if (data == null){

                Toast.makeText(this, "Action canceled", Toast.LENGTH_SHORT).show();

            }else if (requestCode == 100 ){
                // use bitmap

                Bitmap bitmap = (Bitmap) data.getExtras().get("data");

                // The thumbnail bitmap from the result's extras travels as a parcelable extra;
                // EditingLevel1Activity reads it only when no image_uri extra is present.
                Intent intent = new Intent(CameraGalleryActivity.this, EditingLevel1Activity.class);

                intent.putExtra("image_bitmap", bitmap);

                startActivity(intent);

            }else if(requestCode == 2){

                Uri imageUri = data.getData();

                if (imageUri != null) {
                    Intent intent = new Intent(CameraGalleryActivity.this, EditingLevel1Activity.class);
                    // The URI is sent as a string and parsed back by EditingLevel1Activity; OK
                    // results with request codes other than 100 and 2 fall through with no action
                    // and no toast.
                    intent.putExtra("image_uri", imageUri.toString());
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "No image selected", Toast.LENGTH_SHORT).show();
                }
            }

        }else{

            Toast.makeText(this, "Action canceled", Toast.LENGTH_SHORT).show();

        }
    }


}
