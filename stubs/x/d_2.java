// Stand-in for AndroidX ActivityCompat (R8 name x.d_2): the runtime permission request.
package x;

import android.app.Activity;

public class d_2 {

    /**
     * Asks the user for the permissions; the answer comes to the activity's
     * onRequestPermissionsResult under requestCode.
     */
    public static void q(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
