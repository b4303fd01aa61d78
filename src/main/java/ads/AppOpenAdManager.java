/*
 * Keeps at most one app-open ad. loadAd requests one through AppOpenLoadCallback, which stores it,
 * and showAdIfAvailable hands it to an AdShowCallback that clears it on dismissal and loads the
 * next.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.privario.photo_booth.R;

import callbacks.ShowCompleteListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads app-open ads and shows one when asked.
 */
public class AppOpenAdManager {
    private final Application application;
    public AppOpenAd appOpenAd;
    public boolean isShowing;
    /**
     * Set while a request is out. AppOpenLoadCallback clears it when the ad arrives, and until
     * then loadAd requests nothing.
     */
    boolean isLoadingAd;

    public AppOpenAdManager(Application application) {
        this.application = application;
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    /**
     * Requests an ad unless one is loading or available. The context may be null (no activity
     * yet): the application is used then.
     */
    public void loadAd(Context context) {
        if (isLoadingAd || isAdAvailable()) {
            return;
        }
        isLoadingAd = true;
        Context ctx = context != null ? context : application;
        AppOpenAd.load(ctx, ctx.getString(R.string.app_open_id), new AppOpenLoadCallback(this));
    }

    /**
     * Shows the loaded ad over the activity, or loads one when none is available.
     */
    public void showAdIfAvailable(Activity activity) {
        if (isShowing) {
            return;
        }
        if (!isAdAvailable()) {
            loadAd(activity);
            return;
        }
        // The callback is attached before isShowing is set and show is called, so a dismissal
        // always finds it.
        appOpenAd.callbackHolder.callback = new AdShowCallback(this, new ShowCompleteListener(this), activity, 0);
        isShowing = true;
        appOpenAd.show(activity);
    }
}
