/*
 * Server-side binder stub for the settings manager that reads each incoming call's arguments and
 * answers queries with fixed values. dispatchTransaction picks a case by transaction code, reads
 * the arguments in order, then either writes its own reply and returns or breaks to a shared
 * success reply. The only state kept is initializationCallback, set by transaction 12 or
 * setInitializationCallback.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import ads.client.binder.AbstractBinderStub;
import ads.client.binder.AdRequestParcel;
import ads.client.binder.InitializationCallback;
import ads.client.binder.InitializationCallbackProxy;
import ads.client.binder.ParcelHelper;
import ads.client.binder.VideoOptionsParcel;
import dynamic.ObjectWrapper;
import util.MainThread;

import com.google.android.gms.internal.play_billing.j3_2;

import java.util.Collections;
import java.util.List;

public final class MobileAdsSettingManagerStub extends AbstractBinderStub implements MobileAdsSettingManager {
	/**
	 * Shared by transaction 12 and setInitializationCallback; either one replaces the previous
	 * value, and null can be stored.
	 */
	public InitializationCallback initializationCallback;

	public MobileAdsSettingManagerStub() {
		super("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
	}

	@Override
	public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
		// Cases that break reach the writeNoException after the switch, codes 7, 8, 9 and 13 write
		// their own reply and return true, and unknown codes return false.
		switch (code) {
		case 1:
			initialize();
			break;
		case 2:
			data.readFloat();
			ParcelHelper.enforceNoDataAvail(data);
			break;
		case 5:
			ObjectWrapper.asInterface(data.readStrongBinder());
			// falls through: a string argument follows the binder
		case 3:
		case 10:
		case 18:
			data.readString();
			ParcelHelper.enforceNoDataAvail(data);
			break;
		case 4:
		case 17: {
			ClassLoader loader = ParcelHelper.classLoader;
			data.readInt();
			ParcelHelper.enforceNoDataAvail(data);
			break;
		}

		case 6:
			data.readString();
			ObjectWrapper.asInterface(data.readStrongBinder());
			ParcelHelper.enforceNoDataAvail(data);
			break;

		// Fixed query answers: code 7 replies 1.0, code 8 replies 0 and code 9 replies a fixed
		// string, each after writeNoException.
		case 7:
			reply.writeNoException();
			reply.writeFloat(1.0F);
			return true;
		case 8: {
			reply.writeNoException();
			ClassLoader loader = ParcelHelper.classLoader;
			reply.writeInt(0);
			return true;
		}

		case 9:
			reply.writeNoException();
			reply.writeString("");
			return true;
		case 11: {
			IBinder binder = data.readStrongBinder();
			if (binder == null) {
				ParcelHelper.enforceNoDataAvail(data);
				break;
			}
			IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
			if (queryLocalInterface instanceof VideoOptionsParcel) {
				VideoOptionsParcel adapterCreator = (VideoOptionsParcel) queryLocalInterface;
			}
			ParcelHelper.enforceNoDataAvail(data);
			break;
		}
		case 12: {
			IBinder binder = data.readStrongBinder();
			InitializationCallback callback;
			// A null binder clears the callback, a binder from this process is used as is, and a
			// remote one is wrapped in InitializationCallbackProxy.
			if (binder == null) {
				callback = null;
			} else {
				IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
				if (queryLocalInterface instanceof InitializationCallback) {
					callback = (InitializationCallback) queryLocalInterface;
				} else {
					callback = new InitializationCallbackProxy(binder);
				}
			}
			ParcelHelper.enforceNoDataAvail(data);
			// Assigned only after enforceNoDataAvail, so the field stays unchanged if that call
			// throws.
			initializationCallback = callback;
			break;
		}
		case 13: {
			// Code 13 always answers with an empty typed list, matching getStatusList.
			List emptyList = Collections.emptyList();
			reply.writeNoException();
			reply.writeTypedList(emptyList);
			return true;
		}
		case 14: {
			AdSettingsParcelable adSettings = (AdSettingsParcelable) ParcelHelper.readParcelable(data, AdSettingsParcelable.CREATOR);
			ParcelHelper.enforceNoDataAvail(data);
			break;
		}
		case 15:
			break;
		case 16: {
			IBinder binder = data.readStrongBinder();
			if (binder == null) {
				ParcelHelper.enforceNoDataAvail(data);
				break;
			}
			IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
			if (queryLocalInterface instanceof AdInspectorClosedListenerStub) {
				AdInspectorClosedListenerStub listener = (AdInspectorClosedListenerStub) queryLocalInterface;
			}
			ParcelHelper.enforceNoDataAvail(data);
			break;
		}
		default:
			return false;
		}
		// Reached by every case that breaks, giving each of them the same success reply.
		reply.writeNoException();
		return true;
	}

	@Override
	public final void initialize() {
		// Logs a fixed message, then posts a task to the main thread handler, so that work runs
		// later on that thread rather than inside this call.
		j3_2.k("The initialization is not processed because MobileAdsSettingsManager is not created successfully.");
		MainThread.handler.post(new androidx.activity.f_2(this, 20));
	}

	@Override
	public final List getStatusList() {
		return Collections.emptyList();
	}

	@Override
	public final void setAdSettings(AdSettingsParcelable adSettings) {
	}

	@Override
	public final void setOption(String str) {
	}

	@Override
	public final void setInitializationCallback(InitializationCallbackStub initializationCallback) {
		// This is the same field that transaction 12 writes, and whichever call comes last wins.
		this.initializationCallback = initializationCallback;
	}

	@Override
	public final void setAdRequest(AdRequestParcel adRequest) {
	}

	@Override
	public final void setObjectWrapper(ObjectWrapper appCloseButton) {
	}
}
