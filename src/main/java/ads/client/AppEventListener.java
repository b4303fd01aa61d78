/*
 * Binder interface type that AppEventListenerStub implements; it declares no methods of its own.
 */
package ads.client;

import android.os.IInterface;

public interface AppEventListener extends IInterface {
}
