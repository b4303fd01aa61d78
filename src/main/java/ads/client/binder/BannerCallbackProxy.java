/*
 * Proxy for the banner callback binder, with no calls beyond the inherited transaction helpers.
 */
package ads.client.binder;

import android.os.IBinder;

public final class BannerCallbackProxy extends AbstractBinderProxy {
    public BannerCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback", 0);
    }
}
