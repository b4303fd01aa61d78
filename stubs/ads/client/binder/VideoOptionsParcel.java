// Stand-in for the Google Mobile Ads video options, passed to a binder as an interface.
package ads.client.binder;

import android.os.IInterface;

public interface VideoOptionsParcel extends IInterface {
}
