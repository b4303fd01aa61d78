/*
 * Drives one overlay's gestures from raw touch events. attach builds a GestureDetector for tap and
 * long press and installs this handler on the overlay's view. onTouch records start values when a
 * finger goes down. On each move it sets translation, or scale and rotation, as the start value
 * plus the change since then, so rounding errors never add up. The pinching flag chooses between
 * dragging and pinching, and it is cleared whenever a finger lifts.
 */
package app.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.privario.photo_booth.PhotoEditorView;

import photoeditor.OnPhotoEditorListener;
import photoeditor.ViewType;

/**
 * Moves an editor overlay with one finger, scales and rotates it with two; tap selects, long-press
 * edits.
 * Measures the fingers in the parent's frame, which does not move with the overlay, so its own
 * scale and rotation do not feed back.
 */
public class MultiTouchListener extends TouchHandler {
    /**
     * Pinch scale is clamped to this range. For example, start scale 1, start span 100 and span
     * 2000 give 20, which is kept at 10.
     */
    private static final float MIN_SCALE = 0.5f;
    private static final float MAX_SCALE = 10f;

    /**
     * Fixed at construction. When false, a second finger is ignored and the overlay only drags.
     */
    public final boolean pinchScalable;
    private ViewBinding binding;
    private GestureDetector detector;
    private float startX;
    private float startY;
    private float startTranslationX;
    private float startTranslationY;
    private boolean pinching;
    private float startSpan;
    private float startAngle;
    private float startScale;
    private float startRotation;

    public MultiTouchListener(boolean pinchScalable) {
        this.pinchScalable = pinchScalable;
    }

    @Override
    public void attach(EditorOverlayView graphic, PhotoEditorView editorView) {
        // binding supplies the select target for taps and the overlay for long presses, both used
        // below.
        binding = graphic.bind(editorView, graphic.graphicManager);
        detector = new GestureDetector(editorView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                binding.touchHandler.select(binding.overlay.view);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                binding.overlay.onLongPress(binding.overlay.view);
            }
        });
        // From here on this handler receives every touch event of the overlay's view.
        graphic.view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The detector sees every event first, so taps and long presses are found while the drag
        // or pinch below also runs.
        detector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(view, event, 0);
                OnPhotoEditorListener downListener = listener();
                if (downListener != null) {
                    downListener.onStartViewChange((ViewType) view.getTag());
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch; a third finger leaves the running pinch
                // as it is.
                if (pinchScalable && event.getPointerCount() == 2) {
                    pinching = true;
                    // At least 1, so each move never divides by zero when both fingers are on the
                    // same point.
                    startSpan = Math.max(span(view, event), 1f);
                    startAngle = angle(view, event);
                    startScale = view.getScaleX();
                    startRotation = view.getRotation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinching && event.getPointerCount() >= 2) {
                    // Scale follows the ratio of spans. For example, start scale 1.5, start span
                    // 200 and span 300 give 2.25.
                    float scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, startScale * span(view, event) / startSpan));
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    // Rotation adds the turn of the line between the fingers. For example, start
                    // rotation 30, start angle 10 and angle 55 give 75 degrees.
                    view.setRotation(startRotation + angle(view, event) - startAngle);
                } else if (!pinching) {
                    float[] at = inParent(view, event, 0);
                    // Translation is the start translation plus the finger's travel in the parent.
                    // For example, 20 + 150 - 100 = 70.
                    view.setTranslationX(startTranslationX + at[0] - startX);
                    view.setTranslationY(startTranslationY + at[1] - startY);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the overlay drags it on from where it is.
                pinching = false;
                // The lifting finger is still in this event, at getActionIndex. Whichever of the
                // first two fingers remains becomes the new drag anchor.
                startDrag(view, event, event.getActionIndex() == 0 ? 1 : 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pinching = false;
                OnPhotoEditorListener upListener = listener();
                if (upListener != null) {
                    upListener.onStopViewChange((ViewType) view.getTag());
                }
                break;
        }
        // Always true, so the view keeps receiving the gesture after ACTION_DOWN.
        return true;
    }

    private OnPhotoEditorListener listener() {
        // May be null; both callers check for that before use.
        return (OnPhotoEditorListener) binding.graphicManager.third;
    }

    private void startDrag(View view, MotionEvent event, int pointer) {
        float[] at = inParent(view, event, pointer);
        startX = at[0];
        startY = at[1];
        startTranslationX = view.getTranslationX();
        startTranslationY = view.getTranslationY();
    }

    /** The pointer's position mapped through the view's matrix into its parent's coordinates. */
    private static float[] inParent(View view, MotionEvent event, int pointer) {
        float[] at = {event.getX(pointer), event.getY(pointer)};
        // getX and getY are in the view's own untransformed frame. The matrix applies its scale,
        // rotation and translation, and left and top then shift the point to the parent's origin.
        view.getMatrix().mapPoints(at);
        at[0] += view.getLeft();
        at[1] += view.getTop();
        return at;
    }

    /** From the first finger to the second, in the parent's frame. */
    private static float[] between(View view, MotionEvent event) {
        float[] first = inParent(view, event, 0);
        float[] second = inParent(view, event, 1);
        return new float[]{second[0] - first[0], second[1] - first[1]};
    }

    private static float span(View view, MotionEvent event) {
        float[] d = between(view, event);
        return (float) Math.hypot(d[0], d[1]);
    }

    private static float angle(View view, MotionEvent event) {
        float[] d = between(view, event);
        // atan2 gives degrees from -180 to 180. If the finger line crosses that seam during a
        // pinch, rotation jumps by 360, which looks the same on screen.
        return (float) Math.toDegrees(Math.atan2(d[1], d[0]));
    }
}
