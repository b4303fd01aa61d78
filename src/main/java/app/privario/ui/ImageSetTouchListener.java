package app.privario.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.privario.photo_booth.R;
import com.privario.photo_booth.privario.ImageSet;

/**
 * Mode 0 drags a frame by its body, and any other mode resizes the selected frame by its handle.
 * Both return false, so the event is never consumed here.
 */
public final class ImageSetTouchListener implements View.OnTouchListener {
    public final int mode;
    public final ImageSet imageSet;

    public ImageSetTouchListener(ImageSet imageSet, int mode) {
        this.mode = mode;
        this.imageSet = imageSet;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageSet is = imageSet;
        switch (mode) {
            case 0:
                // Selects the touched frame, brings it to the front and drags it inside the photo
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    // The previously selected frame loses its highlight and its second child is
                    // hidden, then the touched view's parent becomes the selection.
                    case MotionEvent.ACTION_DOWN:
                        RelativeLayout previous = is.leftLayout;
                        if (previous != null) {
                            is.rightLayout.setBackgroundResource(0);
                            is.rightLayout.getChildAt(1).setVisibility(View.GONE);
                        }
                        RelativeLayout parent = (RelativeLayout) v.getParent();
                        is.leftLayout = parent;
                        // After a touch-down, leftLayout and rightLayout always point at the same
                        // frame.
                        is.rightLayout = parent;
                        is.frameParams = (RelativeLayout.LayoutParams) is.leftLayout.getLayoutParams();
                        is.leftLayout.setBackgroundResource(R.drawable.selection);
                        is.leftLayout.getChildAt(1).setVisibility(View.VISIBLE);
                        RelativeLayout layoutToMoveToTop = is.leftLayout;
                        View[] allViews = new View[is.mainLayout.getChildCount()];
                        int selectedIndex = 0;
                        int i = 0;
                        // This stops at the first child that matches. If none matches,
                        // selectedIndex stays 0 and the first child is moved instead.
                        while (true) {
                            if (i >= allViews.length) {
                                break;
                            }
                            allViews[i] = is.mainLayout.getChildAt(i);
                            if (layoutToMoveToTop == allViews[i]) {
                                selectedIndex = i;
                                break;
                            }
                            i++;
                        }
                        // Removing the view and re-adding it puts it last among the children, so
                        // it is drawn above the other frames.
                        is.mainLayout.removeViewAt(selectedIndex);
                        is.mainLayout.addView(allViews[selectedIndex]);
                        // At drag start, the current margins and the raw touch point become the
                        // base, and moveDx and moveDy hold the offset from there.
                        is.lastX = is.frameParams.leftMargin;
                        is.lastY = is.frameParams.topMargin;
                        is.startX = event.getRawX();
                        is.startY = event.getRawY();
                        is.moveDy = 0.0f;
                        is.moveDx = 0.0f;
                        break;
                    case MotionEvent.ACTION_UP:
                        // On ACTION_UP the final margins become the base for the next drag.
                        is.lastX = is.frameParams.leftMargin;
                        is.lastY = is.frameParams.topMargin;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        is.moveDx = event.getRawX() - is.startX;
                        is.moveDy = event.getRawY() - is.startY;
                        // At the left or top edge the base is moved so that base plus offset is
                        // exactly 0.
                        if (is.lastX + is.moveDx < 0.0f) {
                            is.lastX = -is.moveDx;
                        }
                        if (is.lastY + is.moveDy < 0.0f) {
                            is.lastY = -is.moveDy;
                        }
                        boolean set = false;
                        // The right and bottom limits are the photo size minus the frame size. For
                        // example, a 1000 px wide photo and a 300 px frame allow a leftMargin of
                        // at most 700.
                        if (is.lastX + is.moveDx >= (is.photoView.getWidth() - is.leftLayout.getWidth())) {
                            is.frameParams.leftMargin = is.photoView.getWidth() - is.leftLayout.getWidth();
                            is.frameParams.topMargin = (int) (is.lastY + is.moveDy);
                            set = true;
                        }
                        if (is.lastY + is.moveDy >= (is.photoView.getHeight() - is.leftLayout.getHeight())) {
                            is.frameParams.topMargin = is.photoView.getHeight() - is.leftLayout.getHeight();
                            is.frameParams.leftMargin = (int) (is.lastX + is.moveDx);
                            set = true;
                        }
                        if (is.lastY + is.moveDy >= (is.photoView.getHeight() - is.leftLayout.getHeight()) && is.lastX + is.moveDx >= (is.photoView.getWidth() - is.leftLayout.getWidth())) {
                            is.frameParams.topMargin = is.photoView.getHeight() - is.leftLayout.getHeight();
                            is.frameParams.leftMargin = is.photoView.getWidth() - is.leftLayout.getWidth();
                        }
                        if (set) {
                            is.leftLayout.setLayoutParams(is.frameParams);
                        } else {
                            // While no far edge is reached, the frame follows the finger directly.
                            is.frameParams.leftMargin = (int) (is.lastX + is.moveDx);
                            is.frameParams.topMargin = (int) (is.lastY + is.moveDy);
                            is.leftLayout.setLayoutParams(is.frameParams);
                        }
                        is.rightLayout.setBackgroundResource(R.drawable.crop_area);
                        break;
                }
                is.frameLayout.invalidate();
                return false;
            default:
                // Resizes the selected frame, keeping its aspect ratio and a minimum size
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // At resize start, the base width, base height and raw touch point are
                        // stored, and resizeDx holds the horizontal offset.
                        is.lastX = is.frameParams.width;
                        is.startX = event.getRawX();
                        is.resizeDx = 0.0f;
                        is.lastY = is.frameParams.height;
                        is.startY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // On ACTION_UP the measured size becomes the base for the next resize.
                        is.lastX = is.leftLayout.getWidth();
                        is.lastY = is.leftLayout.getHeight();
                        is.frameParams.height = is.leftLayout.getHeight();
                        is.frameParams.width = is.leftLayout.getWidth();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        is.resizeDx = event.getRawX() - is.startX;
                        float deltaY = event.getRawY() - is.startY;
                        // Both sides grow by half the sum of the x and y movement, with the height
                        // scaled by aspectRatio. For example, a base of 200x150 with aspectRatio
                        // 0.75 and a move of (40, 20) gives 230 wide and 172 high.
                        is.frameParams.height = (int) (is.lastY + ((is.resizeDx + deltaY) * is.aspectRatio / 2.0f));
                        is.frameParams.width = (int) (is.lastX + ((is.resizeDx + deltaY) / 2.0f));
                        // The new size is applied only while the frame stays within layoutHeight
                        // high and layoutWidth wide, otherwise the move is ignored. The minimum size
                        // is 100 wide and 100 times aspectRatio high.
                        if (is.frameParams.topMargin + is.frameParams.height < is.layoutHeight && is.frameParams.leftMargin + is.frameParams.width < is.layoutWidth) {
                            if (is.frameParams.height < is.aspectRatio * 100.0f) {
                                is.frameParams.height = (int) (is.aspectRatio * 100.0f);
                            }
                            if (is.frameParams.width < 100) {
                                is.frameParams.width = 100;
                            }
                            is.leftLayout.setLayoutParams(is.frameParams);
                            is.rightLayout.setBackgroundResource(R.drawable.crop_area);
                            break;
                        }
                }
                is.leftLayout.invalidate();
                return false;
        }
    }
}
