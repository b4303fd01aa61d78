/*
 * Static helper that resolves a colour resource through ContextCompat, which also works on older
 * platform versions.
 */
package app.content;

import android.content.Context;

public final class ContextColors {
    /** The colour resource resolved in the context's theme. */
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
