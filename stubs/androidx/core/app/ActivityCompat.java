// Stand-in for androidx.core.app.ActivityCompat: the runtime permission request.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {

    /**
     * Asks the user for the permissions; the answer comes to the activity's
     * onRequestPermissionsResult under requestCode.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Passes the names on unchecked, while ActivityCompat rejects null or empty names.
        activity.requestPermissions(permissions, requestCode);
    }
}
