/*
 * Listener passed to MobileAds.initialize by AdsManager.initMobileAds; it ignores the
 * initialization status.
 */
package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Initialization listener that needs no result: the ads are requested without waiting for it.
 */
public class NoOpCallback implements OnInitializationCompleteListener {
    /**
     * Nothing here holds back ads requested before this fires.
     */
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        // Nothing to do once the ads SDK is ready.
    }
}
