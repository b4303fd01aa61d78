// Stand-in for androidx.core.content.ContextCompat (obfuscated y.b_2): a colour resource in the context's theme.
package y;

import android.content.Context;

public final class b_2 {
    /** getColor(Context, int). */
    public static int a(Context context, int id) {
        return context.getColor(id);
    }
}
