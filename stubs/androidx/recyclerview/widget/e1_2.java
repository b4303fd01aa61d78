// Stand-in for RecyclerView.ViewHolder.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class e1_2 {
    public final View itemView;
    int position = -1;

    public e1_2(View itemView) {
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
