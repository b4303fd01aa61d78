/*
 * Draws a wrapped drawable only inside a thin horizontal band through the vertical centre of its
 * bounds. Each draw renders the wrapped drawable at full canvas size into a new offscreen RGB_565
 * bitmap. It then clips the canvas to a band dpToPx(2.0f) pixels tall, centred on
 * bounds.centerY(), and draws the bitmap through a paint whose alpha setAlpha sets.
 */
package app.privario.drawables;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import util.DimensionUtils;

public final class BandDrawable extends Drawable {
    public final float bandHeight;
    public final Drawable drawable;
    public final Paint paint;

    public BandDrawable(Drawable drawable)
    {
        this.drawable = drawable;
        this.bandHeight = DimensionUtils.dpToPx(2.0f);
        this.paint = new Paint();
    }

    public final void draw(Canvas canvas)
    {
        // RGB_565 has no alpha channel, so anything the wrapped drawable leaves transparent stays
        // black in this copy.
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.RGB_565);
        this.drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        this.drawable.draw(new Canvas(bitmap));
        Rect bounds = getBounds();
        // Example: bounds top 0, bottom 100 and a 4 px band give a clip from y 48 to 52, with the
        // int casts truncating fractional edges.
        canvas.clipRect(new Rect(bounds.left, (int) (bounds.centerY() - (this.bandHeight / 2.0f)), bounds.right, (int) (bounds.centerY() + (this.bandHeight / 2.0f))));
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, this.paint);
    }

    public final int getOpacity()
    {
        return PixelFormat.TRANSPARENT;
    }

    public final void setAlpha(int alpha)
    {
        this.paint.setAlpha(alpha);
    }

    public final void setColorFilter(ColorFilter colorFilter) {}
}
