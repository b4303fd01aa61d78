/*
 * Moves each pixel toward the target grey level by a share that grows with its squared distance
 * from the centre.
 */
package filters;

/**
 * Fades the image toward the edges: kind 0 toward black, kind 1 toward white. Nothing changes at
 * the centre; the corners move 80% of the way.
 */
public class VignetteFilter extends ImageFilter {
    public final int kind;

    public VignetteFilter(int kind) {
        this.kind = kind;
    }

    @Override
    protected void filter(int[] px, int w, int h) {
        // far is the squared distance from the centre to a corner. The floor of 1 keeps a 1x1
        // image from dividing by zero; there cx and cy are 0 and s stays 0.
        float cx = (w - 1) / 2f, cy = (h - 1) / 2f, far = Math.max(1f, cx * cx + cy * cy);
        int target = kind == 0 ? 0 : 255;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // s runs from 0 to 0.8. A pixel halfway to a corner has s = 0.8 * 0.25 = 0.2, so
                // it moves 20%.
                float s = 0.8f * ((x - cx) * (x - cx) + (y - cy) * (y - cy)) / far;
                int c = px[y * w + x];
                int r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
                px[y * w + x] = (c & 0xFF000000)
                        | rgb(r + (target - r) * s, g + (target - g) * s, b + (target - b) * s);
            }
        }
    }
}
