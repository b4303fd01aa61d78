/*
 * Abstract drawing layer that adds the shape settings, eraser mode and stroke history hooks.
 * EditorState calls undoStroke and redoStroke when a stroke entry is undone or redone.
 */
package app.listeners;

import android.content.Context;

import shape.ShapeBuilder;

/**
 * The editor's drawing layer: shape settings, eraser mode and the stroke history calls.
 */
public abstract class DrawingView extends DrawingCanvasView {
    /** Strokes clear what is drawn instead of painting. */
    public boolean erasing;
    /**
     * Starts with a default ShapeBuilder, so a builder is there before any shape settings are
     * chosen.
     */
    public ShapeBuilder currentShapeBuilder = new ShapeBuilder();
    /** Records each finished stroke; set by the editor. */
    public EditorState graphicManager;

    protected DrawingView(Context context) {
        super(context);
    }

    public void setCurrentShapeBuilder(ShapeBuilder shapeBuilder) {
        this.currentShapeBuilder = shapeBuilder;
    }

    /** Hides the last stroke. */
    public abstract void undoStroke();

    /** Shows the last hidden stroke again. */
    public abstract void redoStroke();

    /** Forgets every stroke. */
    public abstract void clearAll();
}
