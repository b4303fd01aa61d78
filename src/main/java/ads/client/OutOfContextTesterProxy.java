/*
 * Client-side proxy bound to the tester descriptor; it adds no calls beyond its base.
 */
package ads.client;

import android.os.IBinder;

import ads.client.binder.AbstractBinderProxy;

public final class OutOfContextTesterProxy extends AbstractBinderProxy {
    public OutOfContextTesterProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOutOfContextTester", 0);
    }
}
