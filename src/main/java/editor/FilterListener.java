package editor;

/**
 * Receives the filter tapped in the filter list (the editor applies it).
 */
public interface FilterListener {
}
