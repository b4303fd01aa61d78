/*
 * Proxy that reads an ad's attribution data over Binder: transaction 2 returns the attribution
 * text and transaction 3 a list of images, and each reply is recycled after reading.
 */
package ads.client.binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

public final class AttributionInfoProxy extends AbstractBinderProxy {
    public AttributionInfoProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.IAttributionInfo", 0);
    }

    public final String getAttributionText() throws RemoteException {
        Parcel reply = transactWithReply(obtainTokenParcel(), 2);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    public final ArrayList getImages() throws RemoteException {
        Parcel reply = transactWithReply(obtainTokenParcel(), 3);
        // Elements are read with ParcelHelper's class loader; MediationAdapterListener turns any
        // IBinder elements into images.
        ArrayList images = reply.readArrayList(ParcelHelper.classLoader);
        reply.recycle();
        return images;
    }
}
