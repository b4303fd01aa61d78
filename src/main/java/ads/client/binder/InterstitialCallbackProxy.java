/*
 * Proxy for the interstitial callback binder; onLoadFailure sends it transaction 4 with an error
 * parcel.
 */
package ads.client.binder;

import android.os.IBinder;

public final class InterstitialCallbackProxy extends AbstractBinderProxy {
    public InterstitialCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.IInterstitialCallback", 0);
    }
}
