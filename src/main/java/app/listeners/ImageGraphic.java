/*
 * Builds a sticker overlay. The parent constructor inflates the image layout and binds imageView,
 * so the bitmap can be set right after super returns. Last, the overlay is handed to the touch
 * handler so it can be moved inside the editor.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.privario.photo_booth.PhotoEditorView;
import com.privario.photo_booth.R;


/**
 * An image (sticker) overlay of the editor.
 */
public class ImageGraphic extends EditorOverlayView {
    // Set by bindView during the super constructor, so it must have no initializer.
    public ImageView imageView;

    public ImageGraphic(Bitmap bitmap, EditorState graphicManager, TouchHandler touchHandler,
                        PhotoEditorView editorView) {
        super(editorView.getContext(), R.layout.view_photo_editor_image, OverlayType.IMAGE, graphicManager);
        imageView.setImageBitmap(bitmap);
        // Attaching comes last, after the image is in place.
        touchHandler.attach(this, editorView);
    }

    @Override
    public void bindView(View view) {
        imageView = view.findViewById(R.id.imgPhotoEditorImage);
    }
}
