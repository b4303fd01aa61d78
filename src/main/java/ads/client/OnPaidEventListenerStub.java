/*
 * Server-side binder stub for paid-event notifications: code 1 reads a PaidEventParcel through its
 * CREATOR and replies with no exception, code 2 replies with the int 1, and any other code returns
 * false.
 */
package ads.client;

import android.os.Parcel;

import ads.client.binder.AbstractBinderStub;
import ads.client.binder.ParcelHelper;

public final class OnPaidEventListenerStub extends AbstractBinderStub implements PaidEventListener {
	public OnPaidEventListenerStub() {
		super("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
	}

	@Override
	public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
		boolean result = true;
		switch (code) {
		case 1:
			PaidEventParcel event = (PaidEventParcel) ParcelHelper.readParcelable(data, PaidEventParcel.CREATOR);
			ParcelHelper.enforceNoDataAvail(data);
			reply.writeNoException();
			break;
		case 2:
			reply.writeNoException();
			ClassLoader loader = ParcelHelper.classLoader;
			reply.writeInt(1);
			break;
		default:
			result = false;
			break;
		}
		return result;
	}
}
