// Stand-in for RecyclerView.AdapterDataObservable: tells the attached RecyclerViews that the data changed.
package androidx.recyclerview.widget;

import java.util.ArrayList;
import java.util.List;

public class g0_2 {
    final List<RecyclerView> views = new ArrayList<>();

    /** notifyDataSetChanged: every attached RecyclerView rebinds its rows. */
    public void b() {
        for (RecyclerView view : new ArrayList<>(views)) {
            view.requestPopulate();
        }
    }
}
