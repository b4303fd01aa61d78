// Stand-in for the native-templates TemplateView: shows the native ad's headline on a plain placeholder.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd ad) {
        removeAllViews();
        TextView headline = new TextView(getContext());
        // Only the headline is shown; the icon, body, media and call to action are left out.
        headline.setText(ad.getHeadline());
        headline.setTextColor(Color.BLACK);
        headline.setBackgroundColor(Color.LTGRAY);
        headline.setPadding(16, 16, 16, 16);
        addView(headline, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
