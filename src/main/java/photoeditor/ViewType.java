package photoeditor;

/**
 * The photo editor's view type (what kind of view was added, removed or moved).
 */
public interface ViewType {
}
