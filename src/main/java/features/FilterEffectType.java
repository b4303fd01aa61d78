// A filter effect of the editor's filter layer
package features;

import android.graphics.Bitmap;

public interface FilterEffectType {
    /**
     * Returns a new bitmap with the effect applied; the source is left as it is.
     */
    Bitmap apply(Bitmap source);
}
