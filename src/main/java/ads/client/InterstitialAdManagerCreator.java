/*
 * Supplies an interstitial AdManager to the RemoteCreator base in one of two ways. It either makes
 * a binder call to the client API or builds the manager locally through the host's AdFactory. Both
 * paths use the context, ad size, ad unit id and request captured at construction.
 * createInterstitialAd calls AdManagerHost.validateAdType with "interstitial" before returning a
 * fresh InterstitialAd.
 */
package ads.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ads.client.binder.AdRequestParcel;
import ads.client.binder.AdRequestParcelImpl;
import ads.client.binder.ParcelHelper;
import factory.AdFactory;
import wrapper.ObjectWrapper;

public final class InterstitialAdManagerCreator extends RemoteCreator {

    public final Context context;
    public final AdSizeInfo adSize;
    public final String adUnitId;
    public final AdRequestParcel adRequest;
    public final AdManagerHost host;

    @Override
    public final Object queryAdManager(ClientApiProxy clientApi) throws RemoteException {
        // The write order is part of the transaction-2 format: wrapped context, ad size, unit id,
        // request, then a fixed int. Reordering these writes would misalign what the other side
        // reads.
        ObjectWrapper wrapper = new ObjectWrapper(this.context);
        Parcel data = clientApi.obtainTokenParcel();
        ParcelHelper.writeObject(data, wrapper);
        ParcelHelper.writeParcelable(data, this.adSize);
        data.writeString(this.adUnitId);
        ParcelHelper.writeObject(data, this.adRequest);
        data.writeInt(244410000);
        Parcel reply = clientApi.transactWithReply(data, 2);
        IBinder binder = reply.readStrongBinder();
        AdManager manager = null;
        // A null binder yields null. A binder whose local interface is already an AdManager is
        // used directly; any other binder is wrapped in an AdManagerProxy.
        if (binder != null) {
            IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManager");
            if (iface instanceof AdManager) {
                manager = (AdManager) iface;
            } else {
                manager = new AdManagerProxy(binder);
            }
        }
        // The binder has already been read, so recycling the reply does not affect the returned
        // manager.
        reply.recycle();
        return manager;
    }

    @Override
    public final Object createAdManager() {
        AdManagerHost host = this.host;
        AdFactory factory = (AdFactory) host.adFactory;
        Context context = this.context;
        AdSizeInfo adSize = this.adSize;
        String adUnitId = this.adUnitId;
        return factory.newAdManager(context, adSize, adUnitId, this.adRequest, 2);
    }

    @Override
    public final Object createInterstitialAd() {
        AdManagerHost.validateAdType(this.context, "interstitial");
        return new InterstitialAd();
    }

    public InterstitialAdManagerCreator(AdManagerHost host, Context context, AdSizeInfo adSize, String adUnitId, AdRequestParcelImpl adRequest) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.host = host;
    }
}
