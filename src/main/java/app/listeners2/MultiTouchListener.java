// Moves an editor overlay with one finger, scales and rotates it with two; tap selects, long-press edits
package app.listeners2;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.privario.photo_booth.PhotoEditorView;

import photoeditor.OnPhotoEditorListener;
import photoeditor.ViewType;

/**
 * Works on screen (raw) coordinates, so the overlay's own scale and rotation do not feed back.
 */
public class MultiTouchListener extends TouchHandler {
    private static final float MIN_SCALE = 0.5f;
    private static final float MAX_SCALE = 10f;

    public final boolean pinchScalable;
    private ViewBinding gesture;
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
        gesture = graphic.bind(editorView, graphic.viewState);
        detector = new GestureDetector(editorView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                gesture.binding.select(gesture.holder.view);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                gesture.holder.onViewAttached(gesture.holder.view);
            }
        });
        graphic.view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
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
                if (pinchScalable && event.getPointerCount() == 2) {
                    pinching = true;
                    startSpan = Math.max(span(event), 1f);
                    startAngle = angle(event);
                    startScale = view.getScaleX();
                    startRotation = view.getRotation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinching && event.getPointerCount() >= 2) {
                    float scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, startScale * span(event) / startSpan));
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    view.setRotation(startRotation + angle(event) - startAngle);
                } else if (!pinching) {
                    view.setTranslationX(startTranslationX + event.getRawX() - startX);
                    view.setTranslationY(startTranslationY + event.getRawY() - startY);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the overlay drags it on from where it is.
                pinching = false;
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
        return true;
    }

    private OnPhotoEditorListener listener() {
        return (OnPhotoEditorListener) gesture.viewState.third;
    }

    private void startDrag(View view, MotionEvent event, int pointer) {
        startX = event.getRawX(pointer);
        startY = event.getRawY(pointer);
        startTranslationX = view.getTranslationX();
        startTranslationY = view.getTranslationY();
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getRawX(1) - event.getRawX(0), event.getRawY(1) - event.getRawY(0));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getRawY(1) - event.getRawY(0), event.getRawX(1) - event.getRawX(0)));
    }
}
