package ads;

import common.OpenAd;

/**
 * Takes a loaded app-open ad into its manager.
 */
public class AppOpenLoadCallback extends OpenAd.LoadCallback {
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(OpenAd ad) {
        manager.appOpenAd = ad;
        manager.isLoadingAd = false;
    }
}
