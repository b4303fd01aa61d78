// Stand-in for RecyclerView.Adapter.
package androidx.recyclerview.widget;

public abstract class f0_2 {
    /** The data observable; {@code a.b()} = notifyDataSetChanged. */
    public final g0_2 a = new g0_2();

    /** getItemCount. */
    public abstract int a();

    /** onBindViewHolder. */
    public abstract void c(e1_2 holder, int position);

    /** onCreateViewHolder. */
    public abstract e1_2 d(RecyclerView parent);
}
