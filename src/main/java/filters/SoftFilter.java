/*
 * Blurs a copy and averages it with the untouched pixels.
 */
package filters;

/**
 * Soft focus: a lighter blur (radius 3) mixed half and half with the sharp image.
 */
public class SoftFilter extends ImageFilter {

    @Override
    protected void filter(int[] px, int w, int h) {
        // The copy is needed because blur works in place. Halving drops each low bit, so two 255s
        // sum to 254.
        int[] blurred = px.clone();
        BlurFilter.blur(blurred, w, h, 3);
        for (int i = 0; i < px.length; i++) {
            // Alpha is kept; each colour byte is halved before adding, so none carries into the next.
            px[i] = (px[i] & 0xFF000000) | (((px[i] >>> 1) & 0x7F7F7F) + ((blurred[i] >>> 1) & 0x7F7F7F));
        }
    }
}
