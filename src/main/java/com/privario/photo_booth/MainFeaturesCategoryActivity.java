/*
 * Shows the feature category menu, where five image buttons each get a click listener and
 * non-premium users also get a banner ad. The premium flag is read from the "MyAppPrefs" shared
 * preferences under "isPremium", which defaults to false. It is read once in onCreate and again on
 * every openWithInterstitial call, so that method sees a flag changed after creation.
 * openWithInterstitial counts navigations and either routes the launch through an interstitial ad
 * callback or starts the target activity directly.
 */
package com.privario.photo_booth;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import listeners.ActivityLaunchRunnable;

import app.listeners.FeatureMenuClickListener;
import app.listeners2.PremiumGateClickListener;

import ads.AdsManager;
import ads.BaseActivity;

public class MainFeaturesCategoryActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Held per activity instance, so it starts again at 0 whenever the activity is recreated.
     */
    public int adClickCount = DEFAULT_VALUE; // keep track of button clicks
    /**
     * The counter is incremented before it is tested, so the first call sees 1.
     */
    public final void openWithInterstitial(Class<?> targetActivity) {
        adClickCount++;

        SharedPreferences prefs = getSharedPreferences("MyAppPrefs", MODE_PRIVATE);
        boolean isPremium = prefs.getBoolean("isPremium", false);

        // For non-premium users the ad path runs on the 1st call and on every multiple of 3: calls
        // 1, 2, 3, 4, 5, 6 give ad, direct, ad, direct, direct, ad. Premium users always go
        // directly.
        if (!isPremium && (adClickCount == 1 || adClickCount % 3 == 0)) {

            // Show ad + start activity from its callback
            AdsManager.getInstance()
                    .showInterstitial(
                            MainFeaturesCategoryActivity.this,new ActivityLaunchRunnable(MainFeaturesCategoryActivity.this,
                            5,
                            targetActivity)
                    );

        } else {
            // Premium user OR ad not needed -> open immediately
            Intent intent = new Intent(this, targetActivity);
            // Here no ad is involved, so the launch happens synchronously.
            startActivity(intent);
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_features_category);

        // Get ImageView references
        ImageView buttonPrivaRio = findViewById(R.id.buttonPrivaRio);
        ImageView buttonFilters = findViewById(R.id.buttonFilters);
        ImageView buttonArtisticEffects = findViewById(R.id.buttonArtisticEffects);
        ImageView buttonWatermark = findViewById(R.id.buttonWatermark);
        ImageView buttonFrames = findViewById(R.id.buttonFrames);

        SharedPreferences prefs = getSharedPreferences("MyAppPrefs", MODE_PRIVATE);
        boolean isPremium = prefs.getBoolean("isPremium", false);

        // The banner container is only touched for non-premium users.
        if (!isPremium) {
            FrameLayout adContainer = findViewById(R.id.bannerContainermain);

            AdsManager ads = new AdsManager();
            // loadBanner runs only on Android 11 (API 30, R) and above, but showBanner is called
            // on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ads.loadBanner(this, adContainer);
            }
            ads.showBanner(adContainer);
        }

        // Set click listeners
        final boolean finalIsPremium = isPremium;
        // The watermark and frames listeners receive the premium value captured at creation, so a
        // later change to the preference is not seen by them.
        buttonWatermark.setOnClickListener(new PremiumGateClickListener(
                MainFeaturesCategoryActivity.this,
                finalIsPremium,
                0
        ));

        buttonFrames.setOnClickListener(new PremiumGateClickListener(
                MainFeaturesCategoryActivity.this,
                finalIsPremium,
                1
        ));

        // These three buttons share one listener class that gets no premium flag, and each is told
        // apart by the integer 0, 1 or 2.
        buttonPrivaRio.setOnClickListener(new FeatureMenuClickListener(MainFeaturesCategoryActivity.this, 0));

        buttonFilters.setOnClickListener(new FeatureMenuClickListener(MainFeaturesCategoryActivity.this, 1));
        buttonArtisticEffects.setOnClickListener(new FeatureMenuClickListener(MainFeaturesCategoryActivity.this, 2));
    }
}
