/*
 * Turns each pixel grey by its weighted luminance, and the base class keeps its alpha.
 */
package filters;

/**
 * Black and white by luminance (the name gives no effect; the plainest basic look was chosen).
 */
public class BasicFilter extends ImageFilter {

    @Override
    protected int map(int r, int g, int b) {
        // Pure red (255, 0, 0) gives 76.245, which rgb rounds to 76.
        float l = .299f * r + .587f * g + .114f * b;
        return rgb(l, l, l);
    }
}
