// Stand-in for ContextCompat.checkSelfPermission merged with the app's shared image statics.
package com.google.android.gms.internal.play_billing;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Process;

public class j3_2 {
    /** The shared bitmap handed between screens. */
    public static Bitmap a;
    /** Target height. */
    public static int b;
    /** Target width. */
    public static int c;
    /** 1 when {@link #a} is the image to use. */
    public static int d;
    public static Bitmap e;

    /** checkSelfPermission: PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int a(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("No permission named");
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
