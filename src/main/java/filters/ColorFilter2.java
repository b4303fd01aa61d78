/*
 * Applies one of five colour adjustments through the base class's per-pixel map, with the mode and
 * strength fixed at construction. Every result passes through rgb, so values outside 0..255 are
 * clamped rather than wrapped.
 */
package filters;

/**
 * Colour adjustment chosen by mode: 0 brightness, 1 contrast, 2 hue, 3 negative, 4 saturation.
 */
public class ColorFilter2 extends ImageFilter {
    /**
     * Strength per mode when none is given: brightness +0.2, contrast x1.5, half a hue turn, full
     * negative, saturation x2.
     */
    private static final float[] DEFAULTS = {0.2f, 1.5f, 0.5f, 1f, 2f};

    public final int mode;
    public final float value;

    public ColorFilter2(int mode) {
        // The mode must be 0..4 here, or the DEFAULTS lookup throws. The two-argument constructor
        // accepts any mode, and any mode outside 0..3 falls to saturation.
        this(mode, DEFAULTS[mode]);
    }

    /**
     * Brightness: value in -1..1 is added as a share of full scale. Contrast and saturation: value is
     * a factor, 1 = no change. Hue: value in turns. Negative: value is how much of it is mixed in.
     */
    public ColorFilter2(int mode, float value) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    protected int map(int r, int g, int b) {
        switch (mode) {
            case 0: {
                // With value 0.2, d is 51, so (100, 200, 250) becomes (151, 251, 255), the last
                // one clamped.
                float d = value * 255;
                return rgb(r + d, g + d, b + d);
            }
            case 1:
                // Stretches away from mid-grey 128. A factor of 1.5 turns 200 into 236 and 50 into
                // 11.
                return rgb((r - 128) * value + 128, (g - 128) * value + 128,
                        (b - 128) * value + 128);
            case 2: {
                // Modes 2 and 3 are not named by the code: the plainest colour operations, hue
                // rotation and negative. Hue turns about the grey axis, keeping luminance.
                double a = value * 2 * Math.PI;
                // Zero turns give c = 1 and s = 0, which makes the matrix the identity. Half a
                // turn gives c = -1 and s = 0.
                float c = (float) Math.cos(a), s = (float) Math.sin(a);
                return rgb((.213f + c * .787f - s * .213f) * r + (.715f - c * .715f - s * .715f) * g
                                + (.072f - c * .072f + s * .928f) * b,
                        (.213f - c * .213f + s * .143f) * r + (.715f + c * .285f + s * .140f) * g
                                + (.072f - c * .072f - s * .283f) * b,
                        (.213f - c * .213f - s * .787f) * r + (.715f - c * .715f + s * .715f) * g
                                + (.072f + c * .928f + s * .072f) * b);
            }
            case 3:
                // A value of 1 gives 255 - r. A value of 0.5 turns every channel into 127.5, which
                // rounds to 128, a flat grey.
                return rgb(r + (255 - 2 * r) * value, g + (255 - 2 * g) * value, b + (255 - 2 * b) * value);
            default: {
                // Each channel moves away from the luminance. A factor of 0 gives grey, 1 leaves
                // the colour unchanged, and 2 doubles the distance: r = 200 with l = 150 gives
                // 250.
                float l = .299f * r + .587f * g + .114f * b;
                return rgb(l + (r - l) * value, l + (g - l) * value, l + (b - l) * value);
            }
        }
    }
}
