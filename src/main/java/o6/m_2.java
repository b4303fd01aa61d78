package o6;

/**
 * Short name the Filters editor uses for filters.BlurFilter; the same filter.
 */
public class m_2 extends filters.BlurFilter {
}
