// Stand-in for androidx.viewpager.widget.ViewPager: shows the current page of its adapter; a horizontal swipe turns the page (no off-screen pages, no page animation).
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {

    /** Stand-in for ViewPager.OnPageChangeListener. */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    /** mPopulatePending. */
    public boolean C;

    private PagerAdapter adapter;
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private int currentItem;
    private Object currentPage;
    private final int touchSlop;
    private float downX;
    private float downY;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** True once the finger has moved past the touch slop, more across than up or down. */
    private boolean swiping(MotionEvent event) {
        float dx = event.getX() - downX;
        return Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY);
    }

    /** Takes a horizontal swipe from the page's views. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && swiping(event);
    }

    /**
     * A swipe to the left turns to the next page, to the right to the previous one, as setCurrentItem
     * does. Where the finger went down is kept by onInterceptTouchEvent, which sees every ACTION_DOWN.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && swiping(event)) {
            v(currentItem + (event.getX() < downX ? 1 : -1), 0, true, false);
        }
        return true;
    }

    /** Shows page 0 of the new adapter without telling the listeners. */
    public void setAdapter(PagerAdapter newAdapter) {
        dropPage();
        adapter = newAdapter;
        currentItem = 0;
        if (adapter != null && adapter.getCount() > 0) {
            currentPage = adapter.instantiateItem(this, 0);
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** setCurrentItemInternal: clamps the item, switches to it and tells the listeners when it changed (or always). */
    public void v(int item, int velocity, boolean smoothScroll, boolean always) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        int target = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (target == currentItem && !always && currentPage != null) {
            return;
        }
        // The velocity and smoothScroll arguments are ignored, so the old page is dropped and the
        // new one is built at once. Listeners never get onPageScrolled or onPageScrollStateChanged
        // here, though ViewPager sends them while it scrolls.
        dropPage();
        currentItem = target;
        currentPage = adapter.instantiateItem(this, target);
        // When always is set, this fires even if the item is unchanged. ViewPager calls
        // onPageSelected only when the item actually changes.
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(target);
        }
    }

    private void dropPage() {
        if (adapter != null && currentPage != null) {
            adapter.destroyItem(this, currentItem, currentPage);
        }
        currentPage = null;
    }
}
