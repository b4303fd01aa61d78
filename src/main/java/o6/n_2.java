package o6;

/**
 * Short name the Filters editor uses for filters.SoftFilter; the same filter.
 */
public class n_2 extends filters.SoftFilter {
}
