/*
 * Makes every way of setting an image end in one report to the listener, carrying a bitmap of what
 * is now shown. Each setter lets ImageView install the image first, and then report reads the
 * installed drawable back.
 */
package features;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * The editor's source image layer; reports each new image.
 */
public class SourceImageView extends ImageView {
    /**
     * Null until set. Images set before then are never reported.
     */
    private ImageChangedListener listener;

    public SourceImageView(Context context) {
        super(context);
    }

    public void setOnImageChangedListener(ImageChangedListener listener) {
        this.listener = listener;
    }

    // setImageBitmap goes through setImageDrawable.
    @Override
    public void setImageDrawable(Drawable drawable) {
        // The superclass call comes first, so getDrawable in report already returns the new image.
        super.setImageDrawable(drawable);
        report();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        report();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        report();
    }

    private void report() {
        if (listener == null) {
            return;
        }
        Drawable drawable = getDrawable();
        Bitmap bitmap = null;
        // A BitmapDrawable hands over its own bitmap, the same one the view shows.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            drawable.draw(new Canvas(bitmap));
        }
        // The listener is called even with null, for example after the image is cleared, so the
        // filter layer drops the old photo too.
        listener.onBitmapLoaded(bitmap);
    }
}
