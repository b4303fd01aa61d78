package o6;

/**
 * Short name the Filters editor uses for filters.NoFilter; the same filter.
 */
public class h_2 extends filters.NoFilter {
}
