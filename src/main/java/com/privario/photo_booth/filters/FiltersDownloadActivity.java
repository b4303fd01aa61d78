/*
 * Shows a filtered image and offers save, share, home and back actions for it. The image is read
 * from a static Bitmap field, not from the Intent. When that field is null, only a toast appears
 * and none of the four buttons gets a listener. Non-premium users also see a banner ad.
 */
package com.privario.photo_booth.filters;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.internal.play_billing.j3_2;
import com.privario.photo_booth.R;

import app.listeners.ViewClickListener;

import app.listeners.MultiActionClickListener;

import ads.AdsManager;
import ads.BaseActivity;

import app.listener.SaveShareClickListener;

public class FiltersDownloadActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public ImageView filteredImageView;
    public ImageView saveButton, shareButton, homeButton, backArrow;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filters_download);

        filteredImageView = findViewById(R.id.filtered_image_view);
        saveButton = findViewById(R.id.btn_save_to_gallery);
        shareButton = findViewById(R.id.btn_share);
        homeButton = findViewById(R.id.btn_home);
        backArrow = findViewById(R.id.backarrow);

        // Load Ads
        boolean purchased= getSharedPreferences("MyAppPrefs", MODE_PRIVATE).getBoolean("isPremium", false);
        if (!purchased) {
            FrameLayout bannerContainer = findViewById(R.id.bannerContainerfilter);
            AdsManager adsManager = new AdsManager();
            // The banner is loaded only on Android 11 (API 30) and newer, but showBanner runs on
            // every version for non-premium users.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                adsManager.loadBanner(this, bannerContainer);
            }
            adsManager.showBanner(bannerContainer);
        }

        Bitmap bitmap = j3_2.a;
        if (bitmap != null) {
            filteredImageView.setImageBitmap(bitmap);

            backArrow.setOnClickListener(new ViewClickListener(this, 13));

            // Save and share receive the same bitmap instance and differ only by flag, 0 or 1.
            saveButton.setOnClickListener(new SaveShareClickListener(this, bitmap, 0));

            shareButton.setOnClickListener(new SaveShareClickListener(this, bitmap, 1));

            homeButton.setOnClickListener(new MultiActionClickListener(this, 3));
        } else {
            Toast.makeText(this, "No filtered image available", Toast.LENGTH_SHORT).show();
        }
    }
}
