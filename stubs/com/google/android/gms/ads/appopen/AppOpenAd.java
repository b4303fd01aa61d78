// Stand-in for com.google.android.gms.ads.appopen.AppOpenAd: every load fills with a placeholder ad.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAd {

    /** AppOpenAd.AppOpenAdLoadCallback. */
    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(AppOpenAd ad);
    }

    /** Holds the full-screen callback (setFullScreenContentCallback writes {@code callback}). */
    public static final class CallbackHolder {
        public FullScreenContentCallback callback;
    }

    public final CallbackHolder callbackHolder = new CallbackHolder();

    /** Loads asynchronously: the placeholder ad arrives through the main looper. */
    public static void load(Context context, String adUnitId, AppOpenAdLoadCallback callback) {
        // Every load succeeds and adUnitId is ignored. onAdFailedToLoad never occurs here, unlike
        // in AppOpenAdLoadCallback.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new AppOpenAd()));
    }

    /** The placeholder is shown and dismissed at once. */
    public void show(Activity activity) {
        // Without a callback set, show does nothing, since this stub never draws any content.
        FullScreenContentCallback callback = callbackHolder.callback;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
