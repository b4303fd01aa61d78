package o6;

/**
 * Short name the Filters editor uses for filters.VignetteFilter; the same filter.
 */
public class o_2 extends filters.VignetteFilter {

    public o_2(int kind) {
        super(kind);
    }
}
