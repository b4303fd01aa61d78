// Stand-in for Play services' IObjectWrapper binder interface.
package wrapper;

import android.os.IInterface;

public interface WrappedObject extends IInterface {
}
