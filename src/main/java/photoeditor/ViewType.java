// The photo editor's view type (what kind of view was added, removed or moved)
package photoeditor;

public interface ViewType {
}
