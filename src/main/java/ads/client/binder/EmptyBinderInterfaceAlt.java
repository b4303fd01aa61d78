package ads.client.binder;

import android.os.IInterface;

/**
 * Second binder interface that declares no methods beyond asBinder.
 */
public interface EmptyBinderInterfaceAlt extends IInterface {
}
