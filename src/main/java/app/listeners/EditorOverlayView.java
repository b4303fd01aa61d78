/*
 * Base for an editor overlay layer. The constructor inflates the layer's layout, lets the subclass
 * bind its child views, tags the root view with its overlay type and then wires the optional close
 * button. bind pairs this layer with a new LayerTouchHandler for a given PhotoEditorView and
 * returns them in a ViewBinding. The close button's listener reads graphicManager and view from
 * this object to remove the layer, so both are assigned before that wiring runs.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;
import com.privario.photo_booth.PhotoEditorView;
import com.privario.photo_booth.R;

import app.touch.LayerTouchHandler;

public abstract class EditorOverlayView {

    public final View view;
    public final AdStateHolder graphicManager;
    public final OverlayType overlayType;

    public EditorOverlayView(Context context,
                             int layoutId,
                             OverlayType overlayType,
                             AdStateHolder graphicManager) {

        this.overlayType = overlayType;
        this.graphicManager = graphicManager;

        // A zero id is rejected before any inflation is attempted, so every overlay must name a
        // real layout.
        if (layoutId == 0) {
            throw new UnsupportedOperationException(
                    "Layout id cannot be zero. Please define a layout");
        }

        // Inflate the layer layout
        view = LayoutInflater.from(context).inflate(layoutId, null);

        // View binding here
        bindView(view);

        // tag the view
        view.setTag(overlayType);

        holderCommonOperations();
    }

    /**
     * Called from the base constructor, which runs before the subclass's field initializers, so
     * any subclass field with an initializer is overwritten after bindView sets it.
     */
    public abstract void bindView(View view);

    /**
     * Does nothing by default; subclasses override it to react to a long press on the layer.
     */
    public void onLongPress(@NonNull View view) {
    }

    public final ViewBinding bind(PhotoEditorView photoEditorView, AdStateHolder graphicManager) {

        Intrinsics.checkNotNullParameter(photoEditorView, "photoEditorView");
        Intrinsics.checkNotNullParameter(graphicManager, "viewState");

        // A new touch handler is created on every call, so each ViewBinding gets its own.
        LayerTouchHandler touchHandler = new LayerTouchHandler(photoEditorView, graphicManager);

        return new ViewBinding(touchHandler, this, graphicManager);
    }

    /* Perform common operation for all the layers */
    private void holderCommonOperations() {
        // delete view in the holder
        ImageView imgClose = view.findViewById(R.id.imgPhotoEditorClose);

        // Mode 0 of MultiActionClickListener removes this layer; layouts without this id simply
        // get no close handler.
        if (imgClose != null) imgClose.setOnClickListener(new MultiActionClickListener(this, 0));
    }
}
