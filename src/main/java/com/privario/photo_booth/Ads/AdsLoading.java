/*
 * Application subclass that, when the process starts, initialises mobile ads through the shared
 * AdsManager and preloads an interstitial, using the inter_id string, and a native ad.
 */
package com.privario.photo_booth.Ads;

import android.app.Application;

import com.privario.photo_booth.R;

import ads.AdsManager;

public class AdsLoading extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        // Initialize AdsManager
        AdsManager.getInstance().initMobileAds(this);

        AdsManager.getInstance().loadInterstitial(this,getResources().getString(R.string.inter_id));
        AdsManager.getInstance().loadNativeAd(this);
    }
}
