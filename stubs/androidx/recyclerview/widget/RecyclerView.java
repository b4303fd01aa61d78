// Stand-in for androidx.recyclerview.widget.RecyclerView: makes and binds one row per adapter item (no recycling, no scrolling).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /** Stand-in for RecyclerView.LayoutManager. */
    public abstract static class LayoutManager {
    }

    private LayoutManager layoutManager;
    private f0_2 adapter;
    private final List<e1_2> holders = new ArrayList<>();
    private boolean populatePending;
    private boolean hasFixedSize;
    private int itemViewCacheSize;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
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
    public void setAdapter(f0_2 newAdapter) {
        if (adapter != null) {
            adapter.a.views.remove(this);
        }
        for (e1_2 holder : holders) {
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

    public f0_2 getAdapter() {
        return adapter;
    }

    public void setHasFixedSize(boolean fixed) {
        hasFixedSize = fixed;
    }

    public void setItemViewCacheSize(int size) {
        itemViewCacheSize = size;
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
        int count = adapter.a();
        while (holders.size() > count) {
            holders.remove(holders.size() - 1).position = -1;
        }
        for (int i = holders.size(); i < count; i++) {
            holders.add(adapter.d(this));
        }
        for (int i = 0; i < count; i++) {
            e1_2 holder = holders.get(i);
            holder.position = i;
            adapter.c(holder, i);
        }
        placeRows();
    }

    private void placeRows() {
        removeAllViews();
        int span = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spanCount : 1;
        boolean reverse = ((LinearLayoutManager) layoutManager).reverseLayout;
        LinearLayout row = null;
        for (int n = 0; n < holders.size(); n++) {
            e1_2 holder = holders.get(reverse ? holders.size() - 1 - n : n);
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
