/*
 * Keeps the unfiltered photo and the current effect, and re-renders whenever either one changes.
 * Each setter runs the effect on the calling thread, so every call costs a full pass over the
 * photo's pixels.
 */
package features;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import photoeditor.PhotoFilter;

/**
 * The editor's filter layer: shows the source photo with the chosen effect, computed on the CPU.
 */
public class ImageFilterView extends ImageView {
    private Bitmap sourceBitmap;
    /**
     * Starts at NONE, so a photo set before any effect is chosen shows unchanged.
     */
    private FilterEffectType effect = PhotoFilter.NONE;

    public ImageFilterView(Context context) {
        super(context);
        // Laid out as the source layer is, so the filtered photo covers it exactly.
        setAdjustViewBounds(true);
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    public void setSourceBitmap(Bitmap bitmap) {
        this.sourceBitmap = bitmap;
        render();
    }

    public void setFilterEffect(FilterEffectType effect) {
        this.effect = effect;
        render();
    }

    /**
     * Null means no effect.
     */
    public void setFilterEffect(PhotoFilterEffect effect) {
        // PhotoFilterEffect is a FilterEffectType, so this overload only adds the null mapping.
        setFilterEffect(effect == null ? PhotoFilter.NONE : effect);
    }

    private void render() {
        // A null source clears the view. Otherwise the view shows the bitmap returned by the
        // effect, never the source itself.
        setImageBitmap(sourceBitmap == null ? null : effect.apply(sourceBitmap));
    }
}
