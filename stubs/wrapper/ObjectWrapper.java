// Stand-in for Play services' IObjectWrapper.Stub: turns a binder into a WrappedObject.
package wrapper;

import android.os.IBinder;
import android.os.IInterface;

public final class ObjectWrapper {
    /** The same-process object when there is one, else a wrapper of the binder; null for null. */
    public static WrappedObject asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
        return local instanceof WrappedObject ? (WrappedObject) local : () -> binder;
    }
}
