// Stand-in for the dp-to-pixel helper the band drawables use.
package util;

import android.content.res.Resources;

public final class DimensionUtils {
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
