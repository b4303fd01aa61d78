// Marker for the photo editor (see photoeditor.PhotoEditor)
package app.listeners2;

public interface PhotoEditor {
}
