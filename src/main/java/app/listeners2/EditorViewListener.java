package app.listeners2;

/**
 * Marker for the photo editor's listener (see photoeditor.OnPhotoEditorListener).
 */
public interface EditorViewListener {
}
