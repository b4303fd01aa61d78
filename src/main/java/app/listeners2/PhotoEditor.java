package app.listeners2;

/**
 * Marker for the photo editor (see photoeditor.PhotoEditor).
 */
public interface PhotoEditor {
}
