/*
 * Receives the remote notice that a custom template ad has loaded. Transaction 1 carries the ad's
 * binder, which is wrapped as a NativeCustomTemplateAd, cached once in the shared holder listener
 * and queried for its template id. The ad is then handed to a second listener, whose
 * AppEventReceiver owner is notified. Any other code returns false, so the call counts as
 * unhandled. RemoteExceptions while fetching the id or notifying are caught here, not thrown back
 * to the caller.
 */
package ads.client.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.play_billing.j3_2;

public final class CustomTemplateAdLoadedListenerStub extends AbstractBinderStub implements CustomTemplateAdLoadedListener {
    /**
     * Shared with other callbacks and used as the lock for its pendingAds cache; its owner leads
     * to the listener notified below.
     */
    public final MediationAdapterListener holder;

    public CustomTemplateAdLoadedListenerStub(MediationAdapterListener mediationAdapterListener) {
        super("com.google.android.gms.ads.internal.formats.client.IOnCustomTemplateAdLoadedListener");
        this.holder = mediationAdapterListener;
    }

    @Override // ads.client.binder.AbstractBinderStub
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        IInterface queryLocalInterface;
        if (i != 1) {
            return false;
        }
        // A null binder leaves the ad null. A binder from this process whose local interface is a
        // NativeCustomTemplateAd is used as is; any other binder is wrapped in a proxy.
        IBinder readStrongBinder = parcel.readStrongBinder();
        NativeCustomTemplateAd nativeCustomTemplateAdProxy = null;
        if (readStrongBinder == null) {
            queryLocalInterface = null;
        } else {
            queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
            if (queryLocalInterface instanceof NativeCustomTemplateAd) {
                nativeCustomTemplateAdProxy = (NativeCustomTemplateAd) queryLocalInterface;
            } else {
                nativeCustomTemplateAdProxy = new NativeCustomTemplateAdProxy(readStrongBinder);
            }
        }
        ParcelHelper.validate(parcel);
        final com.google.ads.mediation.e_2 adapterOwner = (com.google.ads.mediation.e_2) this.holder.owner;
        // The ad holder is created once and shared by later callbacks
        CustomTemplateAdHolder adHolder;
        // Locking on the holder keeps two concurrent callbacks from each creating a holder; once
        // one is cached, the ad passed to later calls is not used.
        synchronized (this.holder) {
            adHolder = (CustomTemplateAdHolder) this.holder.pendingAds;
            if (adHolder == null) {
                adHolder = new CustomTemplateAdHolder(nativeCustomTemplateAdProxy);
                this.holder.pendingAds = adHolder;
            }
        }
        final MediationAdapterListener mediationAdapterListener = (MediationAdapterListener) adapterOwner.b;
        e_2.d();
        String str = null;
        try {
            NativeCustomTemplateAdProxy nativeCustomTemplateAdProxy2 = (NativeCustomTemplateAdProxy) adHolder.nativeAd;
            // Transaction 4 returns the template id. A remote failure, or an ad that is a local
            // object or missing, leaves the id null, logged as "null", and the ad is still reported.
            Parcel reply = nativeCustomTemplateAdProxy2.transactWithReply(nativeCustomTemplateAdProxy2.obtainTokenParcel(), 4);
            String readString = reply.readString();
            reply.recycle();
            str = readString;
        } catch (RemoteException | ClassCastException | NullPointerException e) {
            j3_2.l("", e);
        }
        j3_2.j("Adapter called onAdLoaded with template id ".concat(String.valueOf(str)));
        // Stored before notifyAdLoaded so the ad is already in place when the receiver is
        // notified.
        mediationAdapterListener.pendingAds = adHolder;
        try {
            ((AppEventReceiver) mediationAdapterListener.owner).notifyAdLoaded();
        } catch (RemoteException e) {
            j3_2.o(e);
        }
        parcel2.writeNoException();
        return true;
    }
}
