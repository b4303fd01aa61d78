/*
 * Binder proxy that sends client API calls under the IClientApi descriptor; AbstractBinderProxy
 * does all of the work.
 */
package ads.client;

import android.os.IBinder;

import ads.client.binder.AbstractBinderProxy;

public final class ClientApiProxy extends AbstractBinderProxy {
    public ClientApiProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IClientApi", 0);
    }
}
