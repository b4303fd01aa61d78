/*
 * Shows a gradient revealed horizontally from the start edge by the drawable's level, and squeezed
 * into a band dpToPx(2.0f) pixels tall through the vertical centre of its bounds.
 */
package app.privario.drawables;

import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

import util.DimensionUtils;

public final class CenterBandClipDrawable extends ClipDrawable {
    public final float bandHeight = DimensionUtils.dpToPx(2.0f);
    public Rect clipRect;

    public CenterBandClipDrawable(GradientDrawable gradientDrawable)
    {
        // The level reveals the band from the start edge.
        super(gradientDrawable, Gravity.START, ClipDrawable.HORIZONTAL);
    }

    public final void draw(Canvas canvas)
    {
        // Only on the first draw are the bounds shrunk to the centred band and cached; once
        // clipRect is set, later bounds changes are not turned into a new band.
        if (this.clipRect == null) {
            Rect bounds = getBounds();
            this.clipRect = new Rect(bounds.left, (int) (bounds.centerY() - (this.bandHeight / 2.0f)), bounds.right, (int) (bounds.centerY() + (this.bandHeight / 2.0f)));
            setBounds(this.clipRect);
        }
        super.draw(canvas);
    }

    public final int getOpacity()
    {
        return PixelFormat.TRANSLUCENT;
    }
}
