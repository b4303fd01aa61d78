package photoeditor;

import app.listeners2.EditorViewListener;

/**
 * The photo editor's listener: views added, removed, and moved by touch.
 */
public interface OnPhotoEditorListener extends EditorViewListener {
    void onAddView(ViewType viewType, int numberOfAddedViews);

    void onRemoveView(ViewType viewType, int numberOfAddedViews);

    void onStartViewChange(ViewType viewType);

    void onStopViewChange(ViewType viewType);
}
