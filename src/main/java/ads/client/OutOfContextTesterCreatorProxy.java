/*
 * Client-side proxy whose one method asks a remote creator for a tester. It writes the two
 * interfaces and a fixed int in that order, sends transaction 1 and reads back a binder. It
 * returns null for a null binder, the local object when the binder is in this process, or else a
 * new OutOfContextTesterProxy.
 */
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

    public final OutOfContextTesterProxy createOutOfContextTester(IObjectWrapper contentUrl, VideoOptionsParcel videoOptions) throws RemoteException {
        OutOfContextTesterProxy tester;
        Parcel data = obtainTokenParcel();
        ParcelHelper.writeStrongInterface(data, contentUrl);
        ParcelHelper.writeStrongInterface(data, videoOptions);
        data.writeInt(244410000);
        Parcel reply = transactWithReply(data, 1);
        IBinder binder = reply.readStrongBinder();
        if (binder == null) {
            tester = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTester");
            if (localInterface instanceof OutOfContextTesterProxy) {
                tester = (OutOfContextTesterProxy) localInterface;
            } else {
                tester = new OutOfContextTesterProxy(binder);
            }
        }
        // The reply is recycled once the binder is read, so it must not be touched afterward.
        reply.recycle();
        return tester;
    }
}
