package layout;

/**
 * The editor's constraint set; the editor makes one and keeps none of it.
 */
public class LayoutConstraints {
}
