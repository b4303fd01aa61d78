/*
 * Client-side binder proxy for the builder. Each method fills a parcel from obtainTokenParcel with
 * its arguments, in the order the remote side reads them, and sends it under a fixed transaction
 * code. The setters use sendTransaction and read no reply, while getAdLoader uses
 * transactWithReply and turns the returned binder into an AdLoader2.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ads.client.binder.AbstractBinderProxy;
import ads.client.binder.AdOptionsParcel;
import ads.client.binder.CustomClickListener;
import ads.client.binder.CustomTemplateAdLoadedListenerStub;
import ads.client.binder.ParcelHelper;
import ads.client.binder.TaggedValueHolder;

public final class AdLoaderBuilderProxy extends AbstractBinderProxy implements AdLoaderBuilder {
	public AdLoaderBuilderProxy(IBinder remote) {
		super(remote, "com.google.android.gms.ads.internal.client.IAdLoaderBuilder", 0);
	}

	@Override
	public final void createAdLoader(String baseUrl, CustomTemplateAdLoadedListenerStub customTemplateAdLoadedListener, CustomClickListener adManagerAdViewOptions) {
		// The string must come before the two interfaces, and reordering these writes would make
		// the remote side misread the call.
		Parcel obtainAndWriteInterfaceToken = obtainTokenParcel();
		obtainAndWriteInterfaceToken.writeString(baseUrl);
		ParcelHelper.writeStrongInterface(obtainAndWriteInterfaceToken, customTemplateAdLoadedListener);
		ParcelHelper.writeStrongInterface(obtainAndWriteInterfaceToken, adManagerAdViewOptions);
		sendTransaction(obtainAndWriteInterfaceToken, 5);
	}

	@Override
	public final AdLoader2 getAdLoader() throws RemoteException {
		Parcel reply = transactWithReply(obtainTokenParcel(), 1);
		AdLoader2 iInterface;
		IBinder readStrongBinder = reply.readStrongBinder();
		// A null binder in the reply gives a null loader, not a proxy.
		if (readStrongBinder == null) {
			iInterface = null;
		} else {
			// A binder from this process yields its local object, and a remote one is wrapped in
			// AdLoaderProxy.
			IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoader");
			if (queryLocalInterface instanceof AdLoader2) {
				iInterface = (AdLoader2) queryLocalInterface;
			} else {
				iInterface = new AdLoaderProxy(readStrongBinder);
			}
		}
		// The reply is recycled once the binder is read, so it must not be used after this.
		reply.recycle();
		return iInterface;
	}

	@Override
	public final void setNativeAdListener(TaggedValueHolder nativeAdListener) {
		Parcel obtainAndWriteInterfaceToken = obtainTokenParcel();
		ParcelHelper.writeStrongInterface(obtainAndWriteInterfaceToken, nativeAdListener);
		sendTransaction(obtainAndWriteInterfaceToken, 10);
	}

	@Override
	public final void setOnPublisherCallback(PublisherCallback publisherCallback) {
		Parcel obtainAndWriteInterfaceToken = obtainTokenParcel();
		ParcelHelper.writeStrongInterface(obtainAndWriteInterfaceToken, publisherCallback);
		sendTransaction(obtainAndWriteInterfaceToken, 2);
	}

	@Override
	public final void setAdListener(AdOptionsParcel adOptions) {
		Parcel obtainAndWriteInterfaceToken = obtainTokenParcel();
		// Options go as a parcelable value, unlike the other setters, which write interfaces.
		ParcelHelper.writeParcelable(obtainAndWriteInterfaceToken, adOptions);
		sendTransaction(obtainAndWriteInterfaceToken, 6);
	}
}
