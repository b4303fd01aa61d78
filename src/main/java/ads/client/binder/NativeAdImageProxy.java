/*
 * Implements NativeAdImage by sending one Binder transaction per getter and reading a single value
 * from the reply. Codes 1 to 5 map to the drawable, URI, scale, width and height in that order.
 * Each reply is recycled once its value is read, so no returned value keeps a Parcel alive.
 */
package ads.client.binder;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class NativeAdImageProxy extends AbstractBinderProxy implements NativeAdImage {
    public NativeAdImageProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdImage", 0);
    }

    @Override
    public final Uri getUri() throws RemoteException {
        Parcel reply = transactWithReply(obtainTokenParcel(), 2);
        Uri uri = (Uri) ParcelHelper.readParcelable(reply, Uri.CREATOR);
        reply.recycle();
        return uri;
    }

    @Override
    public final double getScale() throws RemoteException {
        Parcel reply = transactWithReply(obtainTokenParcel(), 3);
        double readDouble = reply.readDouble();
        reply.recycle();
        return readDouble;
    }

    @Override
    public final IObjectWrapper getDrawable() throws RemoteException {
        Parcel reply = transactWithReply(obtainTokenParcel(), 1);
        IObjectWrapper drawable = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return drawable;
    }

    @Override
    public final int getHeight() throws RemoteException {
        // Height uses code 5 and width code 4; swapping them would silently swap the dimensions.
        Parcel reply = transactWithReply(obtainTokenParcel(), 5);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final int getWidth() throws RemoteException {
        Parcel reply = transactWithReply(obtainTokenParcel(), 4);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }
}
