/*
 * Proxy for the app-open callback binder; callers use the inherited transaction helpers directly.
 */
package ads.client.binder;

import android.os.IBinder;

public final class AppOpenCallbackProxy extends AbstractBinderProxy {
    public AppOpenCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.IAppOpenCallback", 0);
    }
}
