/*
 * Binder interface with one method that hands over a load request.
 */
package ads.client;

import android.os.IInterface;

public interface AdLoader2 extends IInterface {

    void requestAd(LoadRequestParcel request);
}
