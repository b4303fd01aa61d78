// Stand-in for Play services' dynamic IObjectWrapper binder interface.
package dynamic;

import android.os.IInterface;

public interface ObjectWrapper extends IInterface {
}
