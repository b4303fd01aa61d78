/*
 * Blurs with two one-dimensional mean passes instead of one square window. That costs 2(2r+1)
 * reads per pixel rather than (2r+1) squared, and in the interior it gives the same square-box
 * average.
 */
package filters;

/**
 * Box blur of radius 5, run along the rows and then along the columns.
 */
public class BlurFilter extends ImageFilter {

    @Override
    protected void filter(int[] px, int w, int h) {
        blur(px, w, h, 5);
    }

    /**
     * Replaces each pixel (all four channels) by the mean of the pixels within radius, edges clamped.
     */
    static void blur(int[] px, int w, int h, int radius) {
        // A pass cannot write into its own input while neighbours are still being read. The row
        // pass fills tmp, and the column pass writes back into px.
        int[] tmp = new int[px.length];
        pass(px, tmp, w, h, radius, true);
        pass(tmp, px, w, h, radius, false);
    }

    private static void pass(int[] src, int[] dst, int w, int h, int radius, boolean rows) {
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = -radius; k <= radius; k++) {
                    int xx = rows ? x + k : x, yy = rows ? y : y + k;
                    // Neighbours outside the image are skipped rather than repeated, so n shrinks
                    // at the edges. With radius 5 a corner pixel averages 6 values per pass, and
                    // an interior one averages 11.
                    if (xx >= 0 && yy >= 0 && xx < w && yy < h) {
                        int c = src[yy * w + xx];
                        a += c >>> 24;
                        r += (c >> 16) & 0xFF;
                        g += (c >> 8) & 0xFF;
                        b += c & 0xFF;
                        n++;
                    }
                }
                // n is at least 1, because k = 0 is always in range. Integer division floors the
                // mean: a red sum of 1000 over 11 pixels gives 90.
                dst[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
            }
        }
    }
}
