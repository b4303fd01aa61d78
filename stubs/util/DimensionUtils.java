// Stand-in for the library dp-to-pixel utility that the (library) band drawables use.
package util;

import android.content.res.Resources;

public final class DimensionUtils {
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
