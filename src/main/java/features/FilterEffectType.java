package features;

import android.graphics.Bitmap;

/**
 * A filter effect of the editor's filter layer.
 */
public interface FilterEffectType {
    /**
     * Returns a new bitmap with the effect applied; the source is left as it is.
     */
    Bitmap apply(Bitmap source);
}
