/*
 * Applies a fixed 3x3 sepia matrix; white (255, 255, 255) clamps to (255, 255, 239).
 */
package filters;

/**
 * Standard sepia tone.
 */
public class SepiaFilter extends ImageFilter {

    @Override
    protected int map(int r, int g, int b) {
        return rgb(.393f * r + .769f * g + .189f * b, .349f * r + .686f * g + .168f * b,
                .272f * r + .534f * g + .131f * b);
    }
}
