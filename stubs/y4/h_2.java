// Stand-in for Material's BottomSheetDialog (obfuscated y4.h_2) as its touch-outside handler sees it.
package y4;

import android.app.Dialog;
import android.content.Context;

public class h_2 extends Dialog {
    /** cancelable, canceledOnTouchOutside and whether the latter has been read from the theme. */
    public boolean r = true;
    public boolean s = true;
    public boolean t;

    public h_2(Context context) {
        super(context);
    }
}
