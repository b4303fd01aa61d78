/*
 * Refreshes ImageSet's size and aspect fields on every layout pass. The target must be an
 * ImageSetTask whose activity is an ImageSet, or the casts throw.
 */
package callbacks;

import android.view.ViewTreeObserver;

import app.privario.ui.ImageSetTask;

import com.google.android.gms.internal.play_billing.j3_2;
import com.privario.photo_booth.privario.ImageSet;

/**
 * Mode 4 runs on every layout of ImageSet's photo: it takes the photo area's size as the frame
 * bounds (layoutWidth wide, layoutHeight high) and MainAct's holder aspect (height / width) as the
 * sticker's aspect.
 */
public final class GlobalLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final int mode;

    public GlobalLayoutCallback(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onGlobalLayout() {
        // A wrong mode throws on the first layout pass, not at construction.
        if (mode != 4) {
            throw new IllegalArgumentException("GlobalLayoutCallback mode " + mode);
        }
        ImageSet is = (ImageSet) ((ImageSetTask) target).activity;
        is.layoutWidth = is.mainLayout.getWidth();
        is.layoutHeight = is.mainLayout.getHeight();
        // Copies j3_2.b and j3_2.c as they are at this layout pass.
        is.holderHeight = j3_2.b;
        is.holderWidth = j3_2.c;
        // holderHeight is cast to float before dividing, so the fraction is kept: 1600 over 1200
        // gives about 1.333. A holderWidth of 0 gives infinity or NaN rather than an exception.
        is.aspectRatio = (float) is.holderHeight / is.holderWidth;
    }
}
