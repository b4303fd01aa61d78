/*
 * Contract for a native ad image reached over Binder, exposing its drawable, URI, scale, width and
 * height; each read may throw RemoteException.
 */
package ads.client.binder;

import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface NativeAdImage extends IInterface {
    double getScale() throws RemoteException;

    int getHeight() throws RemoteException;

    int getWidth() throws RemoteException;

    IObjectWrapper getDrawable() throws RemoteException;

    Uri getUri() throws RemoteException;
}
