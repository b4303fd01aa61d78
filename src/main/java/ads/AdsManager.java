/*
 * Keeps interstitial and native ads preloaded. Each ad is stored when its load finishes, handed
 * out once on show, and replaced by a new request, so the next show usually has one ready. Banners
 * are built at window width inside a caller's container and are only revealed by showBanner.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.privario.photo_booth.R;

/**
 * Loads and shows the app's ads. Interstitial and native ads live in the shared instance
 * ({@link #getInstance()}); a banner belongs to the instance that loaded it.
 */
public class AdsManager {
    private static AdsManager instance;
    /**
     * Set before initialize is called, so a second call in the same process does nothing even
     * while the first is still running.
     */
    private static boolean mobileAdsStarted;

    private InterstitialAd interstitialAd;
    /**
     * Holds the last unit passed to loadInterstitial. It stays null until then, and
     * showInterstitial skips the reload in that case.
     */
    private String interstitialUnitId;
    private NativeAd nativeAd;
    private AdView banner;

    public AdsManager() {
    }

    public static AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    /**
     * Starts the ads SDK once per process.
     */
    public static void initMobileAds(Context context) {
        if (!mobileAdsStarted) {
            mobileAdsStarted = true;
            MobileAds.initialize(context.getApplicationContext(), new NoOpCallback());
        }
    }

    /**
     * Requests an interstitial for the unit; it replaces the loaded one when it arrives.
     */
    public void loadInterstitial(Context context, String adUnitId) {
        interstitialUnitId = adUnitId;
        // The load gets the application context rather than the activity. Whenever an ad arrives,
        // it overwrites any ad already stored.
        InterstitialAd.load(context.getApplicationContext(), adUnitId, ad -> interstitialAd = ad);
    }

    /**
     * Shows the loaded interstitial and runs onDone when it is dismissed, then loads the next one.
     * With none loaded, onDone runs at once and a new one is requested.
     */
    public void showInterstitial(Activity activity, Runnable onDone) {
        InterstitialAd ad = interstitialAd;
        // Example: if show is called before any load has finished, onDone runs at once and, when a
        // unit was set, a new load for that unit starts.
        if (ad == null) {
            onDone.run();
            if (interstitialUnitId != null) {
                loadInterstitial(activity, interstitialUnitId);
            }
            return;
        }
        // An interstitial is shown once only.
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                onDone.run();
                loadInterstitial(activity, interstitialUnitId);
            }
        });
        ad.show(activity);
    }

    /**
     * Preloads one native ad.
     */
    public void loadNativeAd(Context context) {
        NativeAd.load(context.getApplicationContext(), context.getString(R.string.native_id), ad -> nativeAd = ad);
    }

    /**
     * Puts the preloaded native ad into the template and preloads the next; with none preloaded,
     * the template gets the ad requested now when it arrives.
     */
    public void showNativeAd(TemplateView template) {
        Context context = template.getContext();
        NativeAd ad = nativeAd;
        if (ad != null) {
            nativeAd = null;
            template.setNativeAd(ad);
            // Preloading right after handing the ad over keeps the next showNativeAd on the fast
            // path.
            loadNativeAd(context);
        } else {
            // This fallback ad is not stored in nativeAd, so it goes only to this template and the
            // preload stays empty.
            NativeAd.load(context.getApplicationContext(), context.getString(R.string.native_id), template::setNativeAd);
        }
    }

    /**
     * Adds a banner as wide as the window to the container and loads it. Needs API 30 (window metrics).
     */
    public void loadBanner(Activity activity, FrameLayout container) {
        int width = activity.getWindowManager().getCurrentWindowMetrics().getBounds().width();
        banner = new AdView(activity, activity.getString(R.string.banner_id), width);
        // Clearing first leaves exactly one banner in the container when loadBanner runs again.
        container.removeAllViews();
        container.addView(banner);
        banner.loadAd();
    }

    /**
     * Shows the container when this instance loaded a banner into it.
     */
    public void showBanner(FrameLayout container) {
        // The parent check stops an instance from revealing a container that holds some other
        // instance's banner.
        if (banner != null && banner.getParent() == container) {
            container.setVisibility(View.VISIBLE);
        }
    }
}
