/*
 * The base class keeps alpha. A color of 0 turns white into (255, 179, 179), and any value outside
 * 0..2 only darkens.
 */
package filters;

/**
 * Tints toward pure red, green or blue (0, 1, 2): each pixel is mixed 30% with that colour.
 */
public class TintFilter extends ImageFilter {
    public final int color;

    public TintFilter(int color) {
        this.color = color;
    }

    @Override
    protected int map(int r, int g, int b) {
        float add = 0.3f * 255;
        return rgb(r * 0.7f + (color == 0 ? add : 0), g * 0.7f + (color == 1 ? add : 0),
                b * 0.7f + (color == 2 ? add : 0));
    }
}
