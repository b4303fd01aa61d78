// Stand-in for androidx.constraintlayout.widget.ConstraintLayout: lays its children out in a line (the XML's
// android:orientation and layout_weight), without constraints.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConstraintLayout extends LinearLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
