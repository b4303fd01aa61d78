/*
 * Client-side proxy for the loader: requestAd writes the request as a parcelable into a parcel
 * from obtainTokenParcel and sends it as transaction 1, reading no reply.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import ads.client.binder.AbstractBinderProxy;
import ads.client.binder.ParcelHelper;

public final class AdLoaderProxy extends AbstractBinderProxy implements AdLoader2 {
	public AdLoaderProxy(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoader", 0);
	}

	@Override
	public final void requestAd(LoadRequestParcel request) {
		Parcel data = obtainTokenParcel();
		ParcelHelper.writeParcelable(data, request);
		sendTransaction(data, 1);
	}
}
