/*
 * Lets MainAct's media scanner connection index a saved file: once connected it asks the scanner
 * to scan filePath, and when that scan completes it disconnects. Both callbacks use
 * activity.scannerConnection, which must already hold the live connection.
 */
package app.privario.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.privario.photo_booth.privario.MainAct;

public final class MediaScanConnectionListener implements MediaScannerConnection.MediaScannerConnectionClient {
    public final MainAct activity;
    public final String filePath;

    public MediaScanConnectionListener(MainAct activity, String filePath)
    {
        this.activity = activity;
        this.filePath = filePath;
    }

    public final void onMediaScannerConnected()
    {
        // A null MIME type lets the scanner infer the type from the file extension.
        this.activity.scannerConnection.scanFile(this.filePath, null);
    }

    public final void onScanCompleted(String path, Uri uri)
    {
        this.activity.scannerConnection.disconnect();
    }
}
