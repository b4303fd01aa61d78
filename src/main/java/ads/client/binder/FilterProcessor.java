/*
 * Holds one source bitmap and one ImageFilter, and getFilteredBitmap applies the filter to the
 * unchanged source on every call. A new filter or source takes effect on the next call, and the
 * context argument is ignored.
 */
package ads.client.binder;

import android.content.Context;
import android.graphics.Bitmap;

import filters.ImageFilter;
import filters.NoFilter;

/**
 * The editors' filter engine: keeps the source image and renders the current filter over it on the
 * CPU. Each render starts again from the source, so filters never stack.
 */
public class FilterProcessor {
    private Bitmap source;
    /**
     * Defaults to NoFilter, so a source set without any filter still renders.
     */
    private ImageFilter filter = new NoFilter();

    /**
     * The context is not needed: filtering runs on the CPU.
     */
    public FilterProcessor(Context context) {
    }

    public void setSourceBitmap(Bitmap bitmap) {
        source = bitmap;
    }

    public void setFilter(ImageFilter filter) {
        this.filter = filter;
    }

    /**
     * A new bitmap holding the current filter applied to the source, or null while there is no source.
     */
    public Bitmap getFilteredBitmap() {
        return source == null ? null : filter.apply(source);
    }
}
