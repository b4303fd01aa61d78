package o6;

/**
 * Short name the Filters editor uses for filters.SepiaFilter; the same filter.
 */
public class b_2 extends filters.SepiaFilter {
}
