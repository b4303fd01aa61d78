/*
 * Proxy for the native ad callback binder, adding nothing to the inherited transaction helpers.
 */
package ads.client.binder;

import android.os.IBinder;

public final class NativeCallbackProxy extends AbstractBinderProxy {
    public NativeCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback", 0);
    }
}
