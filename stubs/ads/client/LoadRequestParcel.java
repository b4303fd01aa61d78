// Stand-in for the Google Mobile Ads load-request SafeParcelable that AdLoaderProxy writes.
package ads.client;

import android.os.Parcelable;

public abstract class LoadRequestParcel implements Parcelable {
}
