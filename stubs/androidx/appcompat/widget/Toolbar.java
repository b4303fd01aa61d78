// Stand-in for androidx.appcompat.widget.Toolbar: holds its expanded-action-view presenter.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class Toolbar extends FrameLayout {
    /** The expanded action view presenter; null until a menu item expands. */
    public c3_2 U;

    public Toolbar(Context context) {
        super(context);
    }
}
