// Stand-in for androidx.core.graphics.drawable.IconCompat: a resource icon (type 2) with its resource id; Api23Impl.getType reads a platform Icon's type.
package androidx.core.graphics.drawable;

import android.graphics.drawable.Icon;

public class IconCompat {
    /** Type: -1 unknown (a platform Icon in b), 2 resource. */
    public int a = -1;
    public Object b;
    private int resId;

    /** createWithResource(null, "", resId). */
    public static IconCompat a(int resId) {
        IconCompat icon = new IconCompat();
        icon.a = 2;
        icon.b = "";
        icon.resId = resId;
        return icon;
    }

    /** getResId(). */
    public int b() {
        // Ignores the type, while IconCompat.getResId throws IllegalStateException for an icon
        // that is not a resource.
        return resId;
    }

    public static class Api23Impl {
        /** The type of a platform Icon. */
        public static int getType(Object icon) {
            return ((Icon) icon).getType();
        }
    }
}
