/*
 * Adapts the shared editor base to the PhotoEditor interface, using the drawingView,
 * graphicManager and photoEditorView it provides.
 */
package photoeditor;

import app.listeners.OverlayType;
import builder.PhotoEditorBuilder;
import shape.ShapeBuilder;

/**
 * The photo editor the activity builds.
 */
public class PhotoEditorImpl extends app.listeners.PhotoEditorImpl implements PhotoEditor {

    public PhotoEditorImpl(PhotoEditorBuilder builder) {
        super(builder.photoEditorView, builder.pinchTextScalable);
        // Finished strokes are recorded like overlays, tagged as drawing.
        drawingView.graphicManager = graphicManager;
        drawingView.setTag(OverlayType.BRUSH_DRAWING);
        // The source image is not clipped.
        photoEditorView.setClipSourceImage(false);
    }

    @Override
    public void setShape(ShapeBuilder shapeBuilder) {
        drawingView.setCurrentShapeBuilder(shapeBuilder);
    }

    @Override
    public void setOnPhotoEditorListener(OnPhotoEditorListener listener) {
        // The listener goes into the graphic manager's third field, and a second call replaces the
        // first.
        graphicManager.third = listener;
    }

    @Override
    public void clearAllViews() {
        // The overlays are cleared through the graphic manager first, and then the drawing layer.
        graphicManager.clearAll();
        drawingView.clearAll();
    }
}
