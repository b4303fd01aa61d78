/*
 * Base view of the drawing layer, holding the flags that decide whether touches draw or text is
 * being placed.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

/**
 * The editor's drawing layer as a plain view with its mode flags.
 */
public abstract class DrawingCanvasView extends View {
    /** Touches draw only while this is set. */
    public boolean drawingEnabled;
    /** Set while text is being placed. */
    public boolean textMode;

    protected DrawingCanvasView(Context context) {
        super(context);
    }
}
