package filters;

/**
 * Identity: every pixel stays as it is, so the result is a plain copy of the source.
 */
public class NoFilter extends ImageFilter {
}
