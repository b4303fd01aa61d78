// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd: every load fills with a placeholder ad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {

    /** Stand-in for InterstitialAdLoadCallback. */
    public interface LoadCallback {
        void onAdLoaded(InterstitialAd ad);
    }

    private FullScreenContentCallback callback;

    private InterstitialAd() {
    }

    /** Loads asynchronously: the placeholder ad arrives through the main looper. */
    public static void load(Context context, String adUnitId, LoadCallback callback) {
        // Every load fills and the unit id is ignored; the real load can fail through
        // onAdFailedToLoad.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** The placeholder is shown and dismissed at once. */
    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
