// Stand-in for the Google Mobile Ads IAdapterInitializationCallback binder interface.
package ads.client.binder;

import android.os.IInterface;

public interface AdapterInitializationCallback extends IInterface {
}
