// Stands in for an R8-merged lambda class (View.OnTouchListener); mode 2 moves the testing screen's watermark.
package androidx.appcompat.widget;

import android.view.MotionEvent;
import android.view.View;

import com.privario.photo_booth.WaterMarkTestingActivity;

/**
 * Touch callback; the mode picks the target. Mode 2 moves the watermark of a
 * WaterMarkTestingActivity to the touched point of its image.
 */
public final class g2_2 implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public g2_2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 2:
                WaterMarkTestingActivity activity = (WaterMarkTestingActivity) target;
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                    // View coordinates scale to bitmap pixels; the image fills the whole view.
                    activity.centerX = event.getX() * activity.sourceBitmap.getWidth() / view.getWidth();
                    activity.centerY = event.getY() * activity.sourceBitmap.getHeight() / view.getHeight();
                    activity.drawWatermark();
                }
                return true;
            default:
                return false;
        }
    }
}
