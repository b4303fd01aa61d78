package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ads.client.binder.AbstractBinderProxy;
import ads.client.binder.ParcelHelper;
import ads.client.binder.VideoOptionsParcel;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class OutOfContextTesterCreatorProxy extends AbstractBinderProxy {
    public OutOfContextTesterCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator", 0);
    }

    /**
     * Sends two binders and an int, then reads back one binder. A null reply binder yields null.
     */
    public final OutOfContextTesterProxy createOutOfContextTester(IObjectWrapper contentUrl, VideoOptionsParcel videoOptions) throws RemoteException {
        OutOfContextTesterProxy obj;
        Parcel obtainAndWriteInterfaceToken = obtainTokenParcel();
        ParcelHelper.writeStrongInterface(obtainAndWriteInterfaceToken, contentUrl);
        ParcelHelper.writeStrongInterface(obtainAndWriteInterfaceToken, videoOptions);
        // The remote reads this fixed int third, after both binders.
        obtainAndWriteInterfaceToken.writeInt(244410000);
        Parcel reply = transactWithReply(obtainAndWriteInterfaceToken, 1);
        IBinder readStrongBinder = reply.readStrongBinder();
        if (readStrongBinder == null) {
            obj = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTester");
            // A same-process object is used directly. Otherwise the binder gets a new proxy.
            if (queryLocalInterface instanceof OutOfContextTesterProxy) {
                obj = (OutOfContextTesterProxy) queryLocalInterface;
            } else {
                obj = new OutOfContextTesterProxy(readStrongBinder);
            }
        }
        // Recycled only after the binder has been read from the reply.
        reply.recycle();
        return obj;
    }
}
