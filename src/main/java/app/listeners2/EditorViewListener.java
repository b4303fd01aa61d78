// Marker for the photo editor's listener (see photoeditor.OnPhotoEditorListener)
package app.listeners2;

public interface EditorViewListener {
}
