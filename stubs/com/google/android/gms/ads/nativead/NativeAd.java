// Stand-in for com.google.android.gms.ads.nativead.NativeAd (loaded as AdLoader.forNativeAd would): every load fills.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAd {

    /** Stand-in for NativeAd.OnNativeAdLoadedListener. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    private final String headline;

    private NativeAd(String headline) {
        this.headline = headline;
    }

    /** Loads asynchronously: the placeholder ad arrives through the main looper. */
    public static void load(Context context, String adUnitId, OnNativeAdLoadedListener listener) {
        // Always fills with a fixed headline, ignoring the unit id; a real load can fail.
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoaded(new NativeAd("Test native ad")));
    }

    public String getHeadline() {
        return headline;
    }
}
