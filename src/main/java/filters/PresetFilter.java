/*
 * Runs sepia and then the black vignette in place on one pixel array, with no bitmap made between
 * them.
 */
package filters;

/**
 * A fixed preset of two filters: sepia, then a dark vignette (the name gives no effect; the
 * plainest preset was chosen).
 */
public class PresetFilter extends ImageFilter {

    @Override
    protected void filter(int[] px, int w, int h) {
        new SepiaFilter().filter(px, w, h);
        new VignetteFilter(0).filter(px, w, h);
    }
}
