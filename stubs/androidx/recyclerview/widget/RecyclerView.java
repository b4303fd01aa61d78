// Stand-in for androidx.recyclerview.widget.RecyclerView: makes and binds one row per adapter item; a finger drag scrolls them (no recycling, no flinging); its nested ViewHolder, Adapter and AdapterDataObservable.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /** Stand-in for RecyclerView.LayoutManager. */
    public abstract static class LayoutManager {
    }

    /** Stand-in for RecyclerView.ViewHolder. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("A view holder needs its row view");
            }
            this.itemView = itemView;
        }

        /** getAdapterPosition: the bound position, -1 when unbound. */
        public int c() {
            return position;
        }

        /** getLayoutPosition. */
        public int d() {
            return position;
        }
    }

    /** Stand-in for RecyclerView.Adapter. */
    public abstract static class Adapter {
        /** The data observable; {@code a.b()} = notifyDataSetChanged. */
        public final AdapterDataObservable a = new AdapterDataObservable();

        public abstract int getItemCount();

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);
    }

    /** Stand-in for RecyclerView.AdapterDataObservable: tells the attached RecyclerViews that the data changed. */
    public static class AdapterDataObservable {
        final List<RecyclerView> views = new ArrayList<>();

        /** notifyDataSetChanged: every attached RecyclerView rebinds its rows. */
        public void b() {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.requestPopulate();
            }
        }
    }

    private LayoutManager layoutManager;
    private Adapter adapter;
    private final List<ViewHolder> holders = new ArrayList<>();
    private boolean populatePending;
    private final int touchSlop;
    /** The rows' length in the scroll direction, measured unbounded. */
    private int content;
    private float lastTouch;
    private boolean dragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLayoutManager(LayoutManager manager) {
        layoutManager = manager;
        if (manager instanceof LinearLayoutManager) {
            setOrientation(((LinearLayoutManager) manager).orientation);
        }
        removeAllViews();
        requestPopulate();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /** Rows are made later (posted), as a real RecyclerView makes them at its next layout. */
    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.a.views.remove(this);
        }
        for (ViewHolder holder : holders) {
            holder.position = -1;
        }
        holders.clear();
        removeAllViews();
        adapter = newAdapter;
        if (newAdapter != null) {
            newAdapter.a.views.add(this);
            requestPopulate();
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** A hint for the real view's layout; nothing to do here. */
    public void setHasFixedSize(boolean fixed) {
    }

    /** A hint for the real view's recycling; nothing to do here. */
    public void setItemViewCacheSize(int size) {
    }

    private boolean horizontal() {
        return getOrientation() == HORIZONTAL;
    }

    /** Measures the rows unbounded in the scroll direction and keeps the view within its own bounds. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        super.onMeasure(horizontal() ? free : widthSpec, horizontal() ? heightSpec : free);
        content = horizontal() ? getMeasuredWidth() : getMeasuredHeight();
        setMeasuredDimension(horizontal() ? resolveSize(content, widthSpec) : getMeasuredWidth(),
                horizontal() ? getMeasuredHeight() : resolveSize(content, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        scrollWithin(0);
    }

    private int maxScroll() {
        return Math.max(0, content - (horizontal() ? getWidth() : getHeight()));
    }

    /** Scrolls by delta pixels, clamped to [0, content - viewport]. */
    private void scrollWithin(float delta) {
        int at = Math.round((horizontal() ? getScrollX() : getScrollY()) + delta);
        at = Math.max(0, Math.min(at, maxScroll()));
        // Scrolls the view itself, so getScrollX and getScrollY change; the real RecyclerView
        // moves its children instead and keeps those offsets at 0.
        scrollTo(horizontal() ? at : 0, horizontal() ? 0 : at);
    }

    /** Follows the finger; once it has moved past the touch slop the gesture is a drag and scrolls the rows. */
    private void track(MotionEvent event) {
        float at = horizontal() ? event.getX() : event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch = at;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && maxScroll() > 0 && Math.abs(at - lastTouch) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    scrollWithin(lastTouch - at);
                    lastTouch = at;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
    }

    /** Takes the gesture from the rows once it is a drag, so a tap still reaches the row's own listener. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        track(event);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return maxScroll() > 0 || super.onTouchEvent(event);
    }

    void requestPopulate() {
        if (!populatePending) {
            populatePending = true;
            post(this::populate);
        }
    }

    /** Binds holder i to item i: existing holders are rebound, missing ones made, extra ones dropped. */
    private void populate() {
        populatePending = false;
        if (adapter == null || layoutManager == null) {
            return;
        }
        int count = adapter.getItemCount();
        while (holders.size() > count) {
            holders.remove(holders.size() - 1).position = -1;
        }
        for (int i = holders.size(); i < count; i++) {
            // viewType is always 0 here; the real RecyclerView passes the adapter's
            // getItemViewType for the position.
            holders.add(adapter.onCreateViewHolder(this, 0));
        }
        // Every item is bound on each pass, on screen or not; the real RecyclerView binds only the
        // rows it lays out.
        for (int i = 0; i < count; i++) {
            ViewHolder holder = holders.get(i);
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
        }
        placeRows();
    }

    private void placeRows() {
        removeAllViews();
        int span = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spanCount : 1;
        boolean reverse = ((LinearLayoutManager) layoutManager).reverseLayout;
        LinearLayout row = null;
        for (int n = 0; n < holders.size(); n++) {
            ViewHolder holder = holders.get(reverse ? holders.size() - 1 - n : n);
            // A row view that already has a parent is moved here, while the real RecyclerView
            // throws IllegalStateException when onCreateViewHolder returns a view that is already
            // attached.
            if (holder.itemView.getParent() instanceof LinearLayout) {
                ((LinearLayout) holder.itemView.getParent()).removeView(holder.itemView);
            }
            if (span == 1) {
                addView(holder.itemView);
                continue;
            }
            if (n % span == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                row.setWeightSum(span);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            row.addView(holder.itemView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
