/*
 * Client-side base for Binder proxies: a subclass supplies the remote IBinder and its interface
 * descriptor. Each call builds a request Parcel headed by that descriptor's token, sends it under
 * a transaction code and reads the reply. Every transact helper recycles the request Parcel, so
 * callers must not touch it afterward. Helpers that return the reply pass it to the caller, who
 * must recycle it after reading. readException turns an exception written by the remote side into
 * one thrown here.
 */
package ads.client.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AbstractBinderProxy implements IInterface {
    /**
     * Only chooses a branch in obtainTokenParcel.
     */
    public final int variant;
    public final IBinder remote;
    public final String descriptor;

    public AbstractBinderProxy(IBinder iBinder, String str, int i) {
        this.variant = i;
        this.remote = iBinder;
        this.descriptor = str;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Builds the same token-headed Parcel as obtainTokenParcel without consulting variant.
     */
    public final Parcel newTokenParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    // Every variant writes the same interface token
    public final Parcel obtainTokenParcel() {
        int i = this.variant;
        String str = this.descriptor;
        switch (i) {
            case 0:
                Parcel obtain = Parcel.obtain();
                obtain.writeInterfaceToken(str);
                return obtain;
            default:
                Parcel obtain2 = Parcel.obtain();
                obtain2.writeInterfaceToken(str);
                return obtain2;
        }
    }

    /**
     * Blocking call (flags 0); the reply is recycled here before a RuntimeException is rethrown,
     * including any that readException raises.
     */
    public final Parcel transactChecked(Parcel parcel, int code) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(code, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Both Parcels are recycled on every path, so this suits calls whose reply holds only the
     * exception status.
     */
    public final void transactVoid(Parcel parcel, int code) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(code, parcel, obtain, 0);
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }

    /**
     * transactVoid for callers that declare no RemoteException: it comes back as a RuntimeException.
     */
    public final void sendTransaction(Parcel parcel, int code) {
        try {
            transactVoid(parcel, code);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same steps as transactChecked.
     */
    public final Parcel transactSafe(Parcel parcel, int code) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(code, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Same steps as transactChecked; the getters in subclasses read one value from the reply and
     * then recycle it.
     */
    public final Parcel transactWithReply(Parcel parcel, int code) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(code, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
