/*
 * The three editor operations the activity needs: set the drawing shape, set the listener, and
 * clear everything.
 */
package photoeditor;

import shape.ShapeBuilder;

/**
 * The photo editor as the activity uses it.
 */
public interface PhotoEditor {
    void setShape(ShapeBuilder shapeBuilder);

    void setOnPhotoEditorListener(OnPhotoEditorListener listener);

    void clearAllViews();
}
