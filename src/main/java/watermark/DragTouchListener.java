/*
 * Drags a text view along with the finger while the touch moves.
 */
package watermark;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public final class DragTouchListener implements View.OnTouchListener {
    public final TextView textView;

    public DragTouchListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Places the text's horizontal center and bottom edge at the touch point. For example,
            // width 200 and rawX 500 give x 400; width/2 is integer division.
            textView.setX(event.getRawX() - textView.getWidth() / 2);
            textView.setY(event.getRawY() - textView.getHeight());
        }
        // Consuming every event, including ACTION_DOWN, keeps the MOVE events coming to this
        // listener.
        return true;
    }
}
