package o6;

/**
 * Short name the Filters editor uses for filters.TintFilter; the same filter.
 */
public class f_2 extends filters.TintFilter {

    public f_2(int color) {
        super(color);
    }
}
