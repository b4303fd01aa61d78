/*
 * Marker Binder interface declaring no methods beyond asBinder.
 */
package ads.client.binder;

import android.os.IInterface;

public interface EmptyBinderInterface extends IInterface {
}
