/*
 * Binder proxy for the adapter initialization callback; it adds no calls of its own and only
 * carries the remote binder and descriptor.
 */
package ads.client.binder;

import android.os.IBinder;

public final class AdapterInitializationCallbackProxy extends AbstractBinderProxy implements AdapterInitializationCallback {
    public AdapterInitializationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback", 0);
    }
}
