/*
 * Handles the app-event binder call, transaction 1, which carries two strings. It hands those
 * strings to the AppEventReceiver reached through wrapper.adapter.listener.receiver. Any other
 * code returns false, so the base stub can deal with it.
 */
package ads.client;

import android.os.Parcel;
import android.os.RemoteException;

import ads.client.binder.AbstractBinderStub;
import ads.client.binder.AppEventReceiver;
import ads.client.binder.MediationAdapterInterstitialListener;
import ads.client.binder.MediationAdapterWrapper;
import ads.client.binder.ParcelHelper;

import com.google.android.gms.internal.play_billing.j3_2;

public abstract class AppEventListenerStub extends AbstractBinderStub implements AppEventListener {
    public static final int TRANSACTION_ON_APP_EVENT;

    static {
        TRANSACTION_ON_APP_EVENT = 1;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            // The two strings are read in the order the caller wrote them; onTransact has checked
            // the interface token already, so only trailing data is checked here.
            String arg0 = data.readString();
            String arg1 = data.readString();
            ParcelHelper.enforceNoDataAvail(data);
            // The cast holds only when the running instance is a MediationAdapterWrapper; any
            // other subclass throws ClassCastException here.
            MediationAdapterWrapper wrapper = (MediationAdapterWrapper) this;
            MediationAdapterInterstitialListener adapterListener = (MediationAdapterInterstitialListener) wrapper.adapter.listener;
            // Throws NullPointerException when the adapter has no listener, before the receiver is
            // reached.
            adapterListener.getClass();
            com.bumptech.glide.e_2.d();
            j3_2.j("Adapter called onAppEvent.");
            AppEventReceiver receiver = (AppEventReceiver) adapterListener.receiver;
            // A RemoteException from the receiver goes to j3_2.o and is not rethrown, so the reply
            // still reports no exception.
            try {
                receiver.onAppEvent(arg0, arg1);
            } catch (RemoteException e) {
                j3_2.o(e);
            }
            reply.writeNoException();
            return true;
        }
        return false;
    }

    public AppEventListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAppEventListener");
    }
}
