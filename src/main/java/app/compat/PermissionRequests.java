/*
 * Filters a permission list before passing it to PermissionCalls.requestPermissions. A null or
 * empty name aborts with IllegalArgumentException. Below API 33, every POST_NOTIFICATIONS entry is
 * removed, and if that leaves nothing, no request is made at all.
 */
package app.compat;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.j3_2;

import java.util.Arrays;
import java.util.HashSet;

public abstract class PermissionRequests extends j3_2 {

    public static void requestPermissionsIfNeeded(Activity activity, String[] allPermissions, int requestCode) {

        // Holds the indices of entries to drop. A name listed twice adds both of its indices, so
        // every copy is removed.
        HashSet<Integer> grantedPermissionIndices = new HashSet();

        for(int i = 0; i < allPermissions.length; ++i) {

            if (TextUtils.isEmpty(allPermissions[i])) {

                throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(allPermissions) + " must not contain null or empty values");

            } else {

                // Before API 33 the notification permission is not requested at runtime
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(allPermissions[i], "android.permission.POST_NOTIFICATIONS")) {

                    grantedPermissionIndices.add(i);
                }
            }
        }

        int numGrantedPermissions = grantedPermissionIndices.size();
        String[] permissionsToRequest = allPermissions;

        if (numGrantedPermissions > 0) {

            permissionsToRequest = new String[allPermissions.length - numGrantedPermissions];
        }

        if (numGrantedPermissions > 0) {

            // Every entry was dropped, for example {POST_NOTIFICATIONS} on API 32, so the method
            // returns without any request.
            if (numGrantedPermissions == allPermissions.length) {

                return;
            }

            // Copies the kept names in their original order. For {CAMERA, POST_NOTIFICATIONS} on
            // API 32 the dropped set is {1}, giving a one-slot array that holds CAMERA.
            int filteredPermissionIndex = 0;

            for(int i = 0; i < allPermissions.length; ++i) {

                if (!grantedPermissionIndices.contains(i)) {

                    permissionsToRequest[filteredPermissionIndex] = allPermissions[i];
                    ++filteredPermissionIndex;
                }
            }
        }

        if (activity instanceof RequestCodeValidator) {

            ((RequestCodeValidator)activity).getClass();
        }

        // When nothing was dropped, the caller's own array is passed as is, even an empty one.
        PermissionCalls.requestPermissions(activity, permissionsToRequest, requestCode);
    }
}
