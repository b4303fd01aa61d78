// Stand-in for AndroidX IconCompat's Icon helper: the type of a platform Icon.
package icons;

import android.graphics.drawable.Icon;

public final class IconTypes {
    public static int getType(Object icon) {
        return ((Icon) icon).getType();
    }
}
