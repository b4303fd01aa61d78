/*
 * apply is a fixed pipeline: copy the pixels out as packed ARGB ints, hand them to filter, then
 * copy them into a fresh bitmap. A subclass overrides filter when it needs neighbours or
 * positions, or only map for a per-pixel colour change. The default filter loop is what calls map,
 * so an override of filter bypasses map.
 */
package filters;

import android.graphics.Bitmap;

/**
 * Base of the CPU filters FilterProcessor runs: it reads the source pixels, lets the subclass change
 * them in place and puts them in a new bitmap, so the source is never changed.
 */
public abstract class ImageFilter {

    /**
     * Returns a new mutable ARGB_8888 bitmap of the source's size holding the filtered pixels.
     */
    public final Bitmap apply(Bitmap source) {
        int w = source.getWidth(), h = source.getHeight();
        // The array is row-major with stride w, so pixel (x, y) sits at y * w + x, the index every
        // subclass uses.
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        filter(px, w, h);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * Changes the w x h pixels in place. By default each colour goes through map and alpha is kept.
     */
    protected void filter(int[] px, int w, int h) {
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            // The masks split out the colour bytes. map's result must fit in the low 24 bits to
            // leave alpha intact, which rgb ensures.
            px[i] = (c & 0xFF000000) | map((c >> 16) & 0xFF, (c >> 8) & 0xFF, c & 0xFF);
        }
    }

    /**
     * Maps one colour to 0xRRGGBB; the identity unless a per-pixel filter overrides it.
     */
    protected int map(int r, int g, int b) {
        return rgb(r, g, b);
    }

    /**
     * Packs three channels into 0xRRGGBB, each rounded and clamped to 0..255.
     */
    protected static int rgb(float r, float g, float b) {
        return clamp(r) << 16 | clamp(g) << 8 | clamp(b);
    }

    private static int clamp(float v) {
        // Worked values: -3 gives 0, 127.5 gives 128, 255.4 gives 255.
        return v <= 0 ? 0 : v >= 255 ? 255 : Math.round(v);
    }
}
