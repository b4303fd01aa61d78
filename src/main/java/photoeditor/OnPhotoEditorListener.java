/*
 * Editor callbacks, each with the view type. Add and remove also pass a count of added views.
 */
package photoeditor;

/**
 * The photo editor's listener: views added, removed, and moved by touch.
 */
public interface OnPhotoEditorListener {
    void onAddView(ViewType viewType, int numberOfAddedViews);

    void onRemoveView(ViewType viewType, int numberOfAddedViews);

    void onStartViewChange(ViewType viewType);

    void onStopViewChange(ViewType viewType);
}
