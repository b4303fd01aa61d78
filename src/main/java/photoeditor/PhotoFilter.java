/*
 * Each constant is a filter whose apply reads the photo's pixels once and builds every output
 * pixel from the untouched input through pixel. It then writes the result into a new ARGB_8888
 * bitmap, so the source is never changed and pixel moves can read any source position. Only
 * AUTO_FIX makes a first pass, to find the channel range it then stretches; the other constants
 * receive the unused starting bounds. NONE has no case and copies each pixel.
 */
package photoeditor;

import android.graphics.Bitmap;

import features.FilterEffectType;

/**
 * The editor's preset filters, each computed on the photo's pixels.
 * Colour effects change each pixel on its own; FISH_EYE, the flips and ROTATE (half a turn) move
 * pixels; SHARPEN, VIGNETTE, LOMISH and DOCUMENTARY also look at a pixel's place or neighbours.
 */
public enum PhotoFilter implements FilterEffectType {
    NONE, AUTO_FIX, BRIGHTNESS, CONTRAST, DOCUMENTARY, DUE_TONE, FILL_LIGHT, FISH_EYE, GRAIN,
    GRAY_SCALE, LOMISH, NEGATIVE, POSTERIZE, SATURATE, SEPIA, SHARPEN, TEMPERATURE, TINT, VIGNETTE,
    CROSS_PROCESS, BLACK_WHITE, FLIP_HORIZONTAL, FLIP_VERTICAL, ROTATE;

    @Override
    public Bitmap apply(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] in = new int[w * h];
        source.getPixels(in, 0, w, 0, 0, w, h);
        // AUTO_FIX stretches the darkest..brightest channel values of the photo to 0..255.
        int low = 255;
        // Starting at low 255 and high 0 means the first channel read sets both bounds.
        int high = 0;
        if (this == AUTO_FIX) {
            for (int c : in) {
                // Shifts 0, 8 and 16 read blue, green and red. Alpha, at shift 24, is left out of
                // the range.
                for (int shift = 0; shift <= 16; shift += 8) {
                    low = Math.min(low, (c >> shift) & 0xFF);
                    high = Math.max(high, (c >> shift) & 0xFF);
                }
            }
        }
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // For a single-value photo low equals high, and raising high to low + 1 keeps
                // stretch from dividing by zero.
                out[y * w + x] = pixel(in, w, h, x, y, low, Math.max(high, low + 1));
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }

    private int pixel(int[] in, int w, int h, int x, int y, int low, int high) {
        int c = in[y * w + x];
        int a = c >>> 24;
        int r = (c >> 16) & 0xFF;
        int g = (c >> 8) & 0xFF;
        int b = c & 0xFF;
        // Integer luminance with weights summing to 1000, so white gives 255 and the result stays
        // within 0..255.
        int lum = (r * 299 + g * 587 + b * 114) / 1000;
        // Distance from the centre squared: 0 in the middle, 1 in the corners.
        float cx = (w - 1) / 2f;
        float cy = (h - 1) / 2f;
        // nx and ny run from -1 to 1 across the image. A one-pixel dimension has a centre of 0 and
        // gets 0 there instead of a division by zero.
        float nx = cx == 0 ? 0 : (x - cx) / cx;
        float ny = cy == 0 ? 0 : (y - cy) / cy;
        // A corner has nx = ny = 1, so edge is 1. The middle of a side (nx = 1, ny = 0) gives 0.5.
        float edge = (nx * nx + ny * ny) / 2;
        switch (this) {
            case AUTO_FIX:
                // With low 20 and high 220, a channel of 120 becomes 100 * 255 / 200 = 127.
                return argb(a, stretch(r, low, high), stretch(g, low, high), stretch(b, low, high));
            case BRIGHTNESS:
                // Channels are scaled by 1.4, so 200 becomes 280 and clamps to 255.
                return argb(a, r * 1.4f, g * 1.4f, b * 1.4f);
            case CONTRAST:
                return argb(a, contrast(r, 1.5f), contrast(g, 1.5f), contrast(b, 1.5f));
            case DOCUMENTARY:
                // Keeps 30% of each channel's distance from grey, then darkens by up to half
                // toward the corners.
                return shade(argb(a, mix(lum, r, 0.3f), mix(lum, g, 0.3f), mix(lum, b, 0.3f)), 1 - 0.5f * edge);
            case DUE_TONE:
                // Maps luminance along a gradient between two fixed colours, dark pixels toward
                // the first and light toward the second. The photo's own hue is dropped.
                return argb(a, mix(0x20, 0xFF, lum / 255f), mix(0x30, 0xD0, lum / 255f), mix(0x90, 0x40, lum / 255f));
            case FILL_LIGHT:
                // The lift is half of the darkness. A black pixel moves halfway to white (0
                // becomes 128), and a white pixel stays put.
                float lift = 0.5f * (1 - lum / 255f);
                return argb(a, r + (255 - r) * lift, g + (255 - g) * lift, b + (255 - b) * lift);
            case FISH_EYE:
                // Inside the circle each pixel comes from nearer the centre, which magnifies it.
                float d = (float) Math.sqrt(nx * nx + ny * ny);
                // Pixels at or beyond the unit circle, in the corners, stay where they are.
                if (d >= 1) {
                    return c;
                }
                // Sampling at d times the offset reads from d squared of the way out: a pixel
                // halfway out reads from a quarter of the way. Since d < 1, the indices stay
                // within the image.
                return in[Math.round(cy + ny * d * cy) * w + Math.round(cx + nx * d * cx)];
            case GRAIN:
                // A hash of the position, so the grain is the same on every run. The remainder
                // keeps its sign, so noise runs from -40 to 40.
                int noise = ((x * 73856093) ^ (y * 19349663)) % 41;
                return argb(a, r + noise, g + noise, b + noise);
            case GRAY_SCALE:
                return argb(a, lum, lum, lum);
            case LOMISH:
                return shade(argb(a, contrast(mix(lum, r, 1.4f), 1.2f), contrast(mix(lum, g, 1.4f), 1.2f),
                        contrast(mix(lum, b, 1.4f), 1.2f)), 1 - 0.8f * edge);
            case NEGATIVE:
                return argb(a, 255 - r, 255 - g, 255 - b);
            case POSTERIZE:
                // Keeps the top two bits of each channel, giving four levels: 0, 85, 170 and 255.
                // For example 200 >> 6 = 3 gives 255.
                return argb(a, (r >> 6) * 85, (g >> 6) * 85, (b >> 6) * 85);
            case SATURATE:
                return argb(a, mix(lum, r, 1.6f), mix(lum, g, 1.6f), mix(lum, b, 1.6f));
            case SEPIA:
                return argb(a, 0.393f * r + 0.769f * g + 0.189f * b, 0.349f * r + 0.686f * g + 0.168f * b,
                        0.272f * r + 0.534f * g + 0.131f * b);
            case SHARPEN:
                // Neighbours are clamped at the borders, so an edge pixel stands in for its
                // missing side. They are read from the input, so earlier results never feed later
                // ones.
                int up = in[Math.max(y - 1, 0) * w + x];
                int down = in[Math.min(y + 1, h - 1) * w + x];
                int left = in[y * w + Math.max(x - 1, 0)];
                int right = in[y * w + Math.min(x + 1, w - 1)];
                return argb(a, sharpen(c, up, down, left, right, 16), sharpen(c, up, down, left, right, 8),
                        sharpen(c, up, down, left, right, 0));
            case TEMPERATURE:
                // Red goes up and blue goes down by 30, both clamped.
                return argb(a, r + 30, g, b - 30);
            case TINT:
                return argb(a, r + 25, g - 25, b + 25);
            case VIGNETTE:
                return shade(c, 1 - 0.7f * edge);
            case CROSS_PROCESS:
                // Blue is compressed into 40..219, for example 255 * 0.7 + 40 = 218.5, which
                // rounds to 219.
                return argb(a, contrast(r, 1.3f), contrast(g, 1.2f), b * 0.7f + 40);
            case BLACK_WHITE:
                // Luminance 25 maps to 0 and 178 maps to 255. Everything outside that band clamps.
                int level = Math.round((lum - 25) * 255f / 153);
                return argb(a, level, level, level);
            case FLIP_HORIZONTAL:
                // The pixel moves copy the mirrored position. ROTATE mirrors both axes, a half
                // turn, so the size stays the same.
                return in[y * w + (w - 1 - x)];
            case FLIP_VERTICAL:
                return in[(h - 1 - y) * w + x];
            case ROTATE:
                return in[(h - 1 - y) * w + (w - 1 - x)];
            default:
                return c;
        }
    }

    /**
     * Alpha is not clamped; callers pass the unsigned top byte, 0..255.
     */
    private static int argb(int a, float r, float g, float b) {
        return a << 24 | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
    }

    private static int clamp(float v) {
        // Rounds and then clamps, so -3.2 gives 0 and 254.6 gives 255.
        return Math.max(0, Math.min(255, Math.round(v)));
    }

    private static float contrast(float v, float k) {
        // 128 stays fixed, and values spread away from it by k.
        return (v - 128) * k + 128;
    }

    /** From gray (k = 0) to the colour (k = 1) and beyond. */
    private static float mix(float from, float to, float k) {
        return from + (to - from) * k;
    }

    private static int stretch(int v, int low, int high) {
        // Integer division truncates the stretched value.
        return (v - low) * 255 / (high - low);
    }

    private static int shade(int c, float k) {
        // Scales the colour toward black while keeping alpha. The callers pass k between 0.5 and 1
        // for DOCUMENTARY, 0.2 and 1 for LOMISH, and 0.3 and 1 for VIGNETTE.
        return argb(c >>> 24, ((c >> 16) & 0xFF) * k, ((c >> 8) & 0xFF) * k, (c & 0xFF) * k);
    }

    private static int sharpen(int c, int up, int down, int left, int right, int shift) {
        // Five times the centre minus its four neighbours. A flat area gives its value back (5v -
        // 4v = v), and differences are amplified, then clamped by argb.
        return 5 * ((c >> shift) & 0xFF) - ((up >> shift) & 0xFF) - ((down >> shift) & 0xFF)
                - ((left >> shift) & 0xFF) - ((right >> shift) & 0xFF);
    }
}
