/*
 * Static holder that forwards a permission request to the activity; the result comes back to the
 * activity with the given request code.
 */
package app.compat;

import android.app.Activity;

/**
 * Framework calls of the permission requests.
 */
public final class PermissionCalls {

    private PermissionCalls() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
