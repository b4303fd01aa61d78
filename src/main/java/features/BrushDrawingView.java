/*
 * Records touch gestures as strokes and paints them on top of the layers beneath. A finger-down
 * builds a Stroke from the current shape builder and the erasing flag. Each move reshapes it, and
 * lifting the finger commits it to the strokes list, empties the redo stack and pushes this view
 * to the graphic manager. Undo moves the newest committed stroke onto the undone stack and redo
 * moves it back, so the two lists together hold every stroke since the last clear. onDraw paints
 * the committed strokes in order and then the one in progress.
 */
package features;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import app.listeners.DrawingView;
import shape.ShapeBuilder;
import shape.ShapeType;

/**
 * The editor's drawing layer: brush, line, oval and rectangle strokes and the eraser, drawn by
 * touch.
 */
public class BrushDrawingView extends DrawingView {
    /**
     * Committed strokes in drawing order. A later stroke paints over earlier ones, and an eraser
     * stroke clears only what was drawn before it.
     */
    private final List<Stroke> strokes = new ArrayList<>();
    /**
     * Strokes taken off by undo, newest on top. Any newly committed stroke empties it, so redo
     * only replays an unbroken run of undos.
     */
    private final Stack<Stroke> undone = new Stack<>();
    /**
     * The stroke under the finger, or null between gestures. It is drawn but is not yet in
     * strokes, so undo cannot reach it.
     */
    private Stroke current;

    public BrushDrawingView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture unconsumed, so this view gets none of its later
        // events.
        if (!drawingEnabled) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new down replaces any unfinished stroke. The shape, width, colour, opacity and
                // eraser mode are fixed here, so changing them mid-gesture affects only the next
                // stroke.
                current = new Stroke(currentShapeBuilder, erasing, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    // The null check covers moves that arrive after a cancel, or without a down
                    // seen by this view.
                    current.to(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    // The lift point is added before committing, so the shape ends exactly where
                    // the finger left.
                    current.to(x, y);
                    strokes.add(current);
                    undone.clear();
                    current = null;
                    if (graphicManager != null) {
                        // Reached once per committed stroke, and only after the stroke is already
                        // in the list.
                        graphicManager.push(this);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is dropped without being committed or pushed.
                current = null;
                break;
        }
        // Every handled event redraws, including cancel, so a dropped stroke disappears at once.
        invalidate();
        // Claiming the gesture is what lets the MOVE and UP events reach this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Own layer, so the eraser clears strokes only and not what lies below this view.
        int layer = canvas.saveLayer(null, null);
        // List order is paint order, which is why an eraser stroke only wipes strokes that come
        // before it.
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        if (current != null) {
            canvas.drawPath(current.path, current.paint);
        }
        // Restoring composites the layer, strokes and cleared holes together, onto the canvas.
        canvas.restoreToCount(layer);
    }

    @Override
    public void undoStroke() {
        if (!strokes.isEmpty()) {
            // Only committed strokes can be undone. With an empty list this does nothing and skips
            // the redraw.
            undone.push(strokes.remove(strokes.size() - 1));
            invalidate();
        }
    }

    @Override
    public void redoStroke() {
        if (!undone.isEmpty()) {
            strokes.add(undone.pop());
            invalidate();
        }
    }

    @Override
    public void clearAll() {
        // Drops the history as well, so nothing cleared here can be redone.
        strokes.clear();
        undone.clear();
        current = null;
        invalidate();
    }

    /** One stroke: its outline so far and the paint it was started with. */
    private static final class Stroke {
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final ShapeType type;
        final float startX;
        final float startY;

        Stroke(ShapeBuilder shape, boolean erase, float x, float y) {
            // The eraser always draws freehand.
            type = erase ? ShapeType.BRUSH : shape.shapeType;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            // For an eraser the width is the only paint setting that matters, because CLEAR
            // ignores colour and alpha.
            paint.setStrokeWidth(shape.shapeSize);
            paint.setColor(shape.shapeColor);
            // This must follow setColor, which also sets alpha from the colour and would otherwise
            // override the opacity.
            paint.setAlpha(shape.shapeOpacity);
            if (erase) {
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            }
            startX = x;
            startY = y;
            // The start point is kept because LINE, OVAL and RECTANGLE rebuild the whole path from
            // it on every move.
            path.moveTo(x, y);
        }

        void to(float x, float y) {
            // The box is normalised, so a drag up and to the left still works: from a start of
            // (100, 50) to the finger at (40, 80), the box is left 40, top 50, right 100, bottom
            // 80.
            float left = Math.min(startX, x);
            float top = Math.min(startY, y);
            float right = Math.max(startX, x);
            float bottom = Math.max(startY, y);
            switch (type) {
                case BRUSH:
                    // A freehand path keeps every point it has passed through.
                    path.lineTo(x, y);
                    break;
                case LINE:
                    // The shapes are redrawn from scratch, so only the latest finger position
                    // counts.
                    path.reset();
                    path.moveTo(startX, startY);
                    path.lineTo(x, y);
                    break;
                case OVAL:
                    path.reset();
                    path.addOval(left, top, right, bottom, Path.Direction.CW);
                    break;
                case RECTANGLE:
                    path.reset();
                    path.addRect(left, top, right, bottom, Path.Direction.CW);
                    break;
            }
        }
    }
}
