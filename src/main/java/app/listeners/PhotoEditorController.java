/*
 * Builds one editor around a PhotoEditorView. The constructor makes a fresh view state and then a
 * graphic manager over the view and that state. Overlays are created with a handler from
 * createTouchHandler and passed to addGraphic, which clears existing selection boxes, centres the
 * overlay and records it.
 */
package app.listeners;

import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.privario.photo_booth.PhotoEditorView;

import app.touch.LayerTouchHandler;

/**
 * The photo editor's state and overlay adding (root of the editor classes).
 * Holds the editor's parts. editorView and photoEditorView name the same view; graphicManager,
 * editorState and viewManager name the same graphic manager.
 */
public class PhotoEditorController {
    public final PhotoEditorView editorView;
    public final PhotoEditorView photoEditorView;
    public final DrawingView drawingView;
    public final EditorState viewState;
    public final EditorState graphicManager;
    public final EditorState editorState;
    public final EditorState viewManager;
    /** Whether text overlays scale and rotate with two fingers. */
    public final boolean pinchTextScalable;
    /** Font of text and emoji overlays; null is the default font. */
    public Typeface typeface;

    public PhotoEditorController(PhotoEditorView editorView, boolean pinchTextScalable) {
        this.editorView = editorView;
        this.photoEditorView = editorView;
        this.drawingView = editorView.drawingView;
        this.viewState = EditorState.newViewState();
        // Needs viewState, so the order of these two assignments matters.
        this.graphicManager = EditorState.newGraphicManager(editorView, viewState);
        this.editorState = graphicManager;
        this.viewManager = graphicManager;
        this.pinchTextScalable = pinchTextScalable;
    }

    /**
     * Returns a new handler on each call; each overlay needs its own, because MultiTouchListener
     * keeps gesture state in fields.
     */
    public TouchHandler createTouchHandler(boolean pinchScalable) {
        return new MultiTouchListener(pinchScalable);
    }

    /**
     * Puts the overlay in the middle of the editor as the only selected one, and records it.
     */
    public final void addGraphic(EditorOverlayView graphic) {
        // Clears the border and close button of every child already in the editor. It runs before
        // addView, so the new overlay keeps its box as inflated.
        new LayerTouchHandler(editorView, graphicManager).clearHelperBox();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The layout position stays centred; MultiTouchListener later moves the overlay through
        // translation only.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        editorView.addView(graphic.view, params);
        // Recorded only after the view is in the editor's tree.
        graphicManager.push(graphic.view);
    }
}
