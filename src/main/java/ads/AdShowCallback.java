/*
 * Handles the full-screen events of an app-open ad shown by AppOpenAdManager.showAdIfAvailable.
 * Showing only logs; dismissal clears the manager's ad and showing flag, tells the listener, and
 * requests the next ad.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

import callbacks.ShowCompleteListener;

/**
 * Full-screen callback of a shown app-open ad (mode 0): when it is dismissed the manager forgets
 * it, is no longer showing, and loads the next one.
 */
public class AdShowCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final ShowCompleteListener listener;
    public final Activity activity;
    public final int mode;

    public AdShowCallback(AppOpenAdManager manager, ShowCompleteListener listener, Activity activity, int mode) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The ad must be cleared before loadAd runs, because loadAd returns early while an ad is
        // available and the next request would be skipped.
        manager.appOpenAd = null;
        manager.isShowing = false;
        listener.onShowAdComplete();
        manager.loadAd(activity);
    }
}
