/*
 * Holds its AppOpenAdManager; onShowAdComplete returns at once, so reporting completion changes no
 * state.
 */
package callbacks;

import ads.AppOpenAdManager;

/**
 * Told when an app-open ad has finished showing; the app needs no further step.
 */
public class ShowCompleteListener {
    public final AppOpenAdManager manager;

    public ShowCompleteListener(AppOpenAdManager manager) {
        this.manager = manager;
    }

    public void onShowAdComplete() {
        // The next app-open ad is loaded by AdShowCallback; nothing else follows the ad.
    }
}
