// Stand-in for com.google.android.gms.ads.AdView (banner): a plain placeholder strip filled when loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, String adUnitId, int widthPx) {
        super(context);
        setWidth(widthPx);
        // The height is fixed at 50 dp, for example 150 px at density 3, and adUnitId is ignored.
        setHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        setGravity(Gravity.CENTER);
    }

    /** Loads asynchronously: the placeholder is drawn through the main looper. */
    public void loadAd() {
        post(() -> {
            setBackgroundColor(Color.LTGRAY);
            setTextColor(Color.BLACK);
            setText("Test banner ad");
        });
    }
}
