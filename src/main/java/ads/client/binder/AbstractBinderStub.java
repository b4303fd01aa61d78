package ads.client.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Server-side base. It attaches itself as the local interface, so queryLocalInterface within the
 * same process returns this object.
 */
public abstract class AbstractBinderStub extends Binder implements IInterface {
    public AbstractBinderStub(String str) {
        attachInterface(this, str);
    }

    public abstract boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) throws RemoteException;

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above the last user call code are system transactions handled by Binder first
        if (i > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            // User call codes must carry the matching token; enforceInterface throws
            // SecurityException otherwise.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(i, parcel, parcel2);
    }
}
