/*
 * Completes an AppOpenAdManager.loadAd request: the loaded ad becomes the manager's available ad,
 * and the manager may load again.
 */
package ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Takes a loaded app-open ad into its manager.
 */
public class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        manager.appOpenAd = ad;
        manager.isLoadingAd = false;
    }
}
