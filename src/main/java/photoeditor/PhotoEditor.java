// The photo editor as the activity uses it
package photoeditor;

import shape.ShapeBuilder;

public interface PhotoEditor extends app.listeners2.PhotoEditor {
    void setShape(ShapeBuilder shapeBuilder);

    void setOnPhotoEditorListener(OnPhotoEditorListener listener);

    void clearAllViews();
}
