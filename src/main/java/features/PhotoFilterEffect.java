// A custom filter effect (one not in photoeditor.PhotoFilter) for the editor's filter layer
package features;

public abstract class PhotoFilterEffect implements FilterEffectType {
}
