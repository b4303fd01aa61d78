package o6;

/**
 * Short name the Filters editor uses for filters.ColorFilter2; the same filter.
 */
public class e_2 extends filters.ColorFilter2 {

    public e_2(int mode) {
        super(mode);
    }

    public e_2(int mode, float value) {
        super(mode, value);
    }
}
