/*
 * Shows a bitmap read from the static field j3_2.a, loads a banner ad for users without the
 * premium flag, and attaches back, save, share and home handlers. If that bitmap is null, only a
 * toast appears and no button gets a listener.
 */
package com.privario.photo_booth.artisticeffect;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.internal.play_billing.j3_2;
import com.privario.photo_booth.R;

import ads.AdsManager;
import ads.BaseActivity;

import app.listeners.ViewClickListener;

import app.listeners.MultiActionClickListener;

import app.listeners.SaveOrShareClickListener;

public class ArtisticEffectDownloadActivity extends BaseActivity {

    public ImageView backArrowView;
    public ImageView filteredImageView;

    /**
     * Action code 0, given to the save listener; the share listener gets 1.
     */
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artistic_effect_download);

        filteredImageView = findViewById(R.id.filtered_image_view);
        ImageView downloadButton = findViewById(R.id.btn_save_to_gallery);
        ImageView shareButton = findViewById(R.id.btn_share);
        ImageView homeButton = findViewById(R.id.btn_home);
        backArrowView = findViewById(R.id.backarrow);

        SharedPreferences prefs = getSharedPreferences("MyAppPrefs", MODE_PRIVATE);
        // isPremium defaults to false, so a missing preference leads to the banner being shown.
        boolean isPremium = prefs.getBoolean("isPremium", false);

        if (!isPremium) {
            FrameLayout bannerContainer = findViewById(R.id.banner3Container);
            AdsManager bannerAdManager = new AdsManager();
            // Loading is limited to Android 11 (API 30) and later, while showBanner is called on
            // every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                bannerAdManager.loadBanner(this, bannerContainer);
            }
            bannerAdManager.showBanner(bannerContainer);
        }

        Bitmap filteredImage = j3_2.a;
        if (filteredImage != null) {
            filteredImageView.setImageBitmap(filteredImage);

            backArrowView.setOnClickListener(new ViewClickListener(this, 10));
            // The same listener class serves both buttons; code 0 on btn_save_to_gallery and 1 on
            // btn_share select its action.
            downloadButton.setOnClickListener(new SaveOrShareClickListener(this,filteredImage, DEFAULT_CODE));
            shareButton.setOnClickListener(new SaveOrShareClickListener(this,filteredImage, 1));
            homeButton.setOnClickListener(new MultiActionClickListener(this, 2));

        } else {
            Toast.makeText(this, "No filtered image available", Toast.LENGTH_SHORT).show();
        }
    }

}
