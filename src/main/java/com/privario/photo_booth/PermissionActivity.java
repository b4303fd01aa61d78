/*
 * Shows camera and storage permission buttons whose icons reflect whether each permission is
 * granted, plus back and next buttons and a native ad for non-premium users. onCreate reads the
 * current grant state into camera_granted and storage_granted, and refreshPermissionIcons then
 * paints both icons from those flags. Permission results arrive in onRequestPermissionsResult
 * under request codes 101 and 102, which update the matching flag and repaint.
 */
package com.privario.photo_booth;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.play_billing.j3_2;

import features.PermissionClickListener;

import ads.AdsManager;
import ads.BaseActivity;

public class PermissionActivity extends BaseActivity {

    public ImageView cameraButton;
    public ImageView storageButton;
    public ImageView nextButton;
    public ImageView backButton;
    public static final int DEFAULT_VALUE = 0;

    // track permission status
    public boolean camera_granted = false;
    public boolean storage_granted = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);

        cameraButton = findViewById(R.id.ivcamera_per);
        storageButton = findViewById(R.id.ivstorage_per);
        nextButton = findViewById(R.id.btn_next);
        backButton = findViewById(R.id.btn_back);

        // Any value other than PERMISSION_GRANTED counts as not granted.
        camera_granted = j3_2.a(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

        // On Android 13 (TIRAMISU, API 33) and above, the storage flag tracks READ_MEDIA_IMAGES;
        // below that it tracks READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            storage_granted = j3_2.a(this, Manifest.permission.READ_MEDIA_IMAGES)
                    == PackageManager.PERMISSION_GRANTED;
        } else {
            storage_granted = j3_2.a(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED;
        }

        // Both flags have to be set before this call, because it reads both.
        refreshPermissionIcons();
        SharedPreferences prefs = getSharedPreferences("MyAppPrefs", MODE_PRIVATE);
        boolean isPremium = prefs.getBoolean("isPremium", false);
        if (!isPremium){
            //initializing adMob
            AdsManager ads=AdsManager.getInstance();
            // Mobile ads are initialized before the native ad is requested.
            ads.initMobileAds(this);

            //load the ads and loading the layout using templete view

            TemplateView templateView = findViewById(R.id.native_perm);
            templateView.setVisibility(View.VISIBLE);

            AdsManager.getInstance().showNativeAd(templateView);
        }

        // All four buttons share one listener class, told apart by 0 to 3 in the order back,
        // camera, storage, next.
        backButton.setOnClickListener(new PermissionClickListener(PermissionActivity.this, 0));
        cameraButton.setOnClickListener(new PermissionClickListener(PermissionActivity.this, 1));
        storageButton.setOnClickListener(new PermissionClickListener(PermissionActivity.this, 2));
        nextButton.setOnClickListener(new PermissionClickListener(PermissionActivity.this, 3));


    }

    /**
     * Each icon shows its pressed drawable when the flag is true and its unpressed drawable
     * otherwise. The buttons must already be found, so this cannot run before onCreate's
     * findViewById calls.
     */
    public final void refreshPermissionIcons() {
        cameraButton.setImageResource(
                camera_granted ? R.drawable.ic_camera_pressed : R.drawable.ic_camera_unpressed);
        storageButton.setImageResource(
                storage_granted ? R.drawable.ic_storage_pressed : R.drawable.ic_storage_unpressed);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only codes 101 and 102 change a flag. An empty grantResults, such as from a cancelled
        // request, sets that flag to false.
        if (requestCode == 101) {  // CAMERA
            camera_granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        } else if (requestCode == 102) { // STORAGE
            storage_granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        }

        // Repaints only when at least one flag is true. For example, if camera is denied while
        // storage stays granted, both icons are redrawn.
        if (camera_granted|| storage_granted ) {
            refreshPermissionIcons();
        }
    }


}
