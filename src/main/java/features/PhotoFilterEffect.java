package features;

/**
 * A custom filter effect (one not in photoeditor.PhotoFilter) for the editor's filter layer.
 */
public abstract class PhotoFilterEffect implements FilterEffectType {
}
