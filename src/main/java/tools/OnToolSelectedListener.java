package tools;

/**
 * Receives the tool tapped in the tool list (the editor opens it).
 */
public interface OnToolSelectedListener {
}
