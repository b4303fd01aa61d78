/*
 * Binds each Pair to a filter row. The first element is an asset path, opened and decoded into the
 * preview. The second must be an enum whose name, with underscores turned to spaces, becomes the
 * label. Holders are FilterViewHolder rows built with this adapter.
 */
package editor;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privario.photo_booth.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Filter list: items are Pair(preview asset path, PhotoFilter). ToolsAdapter reuses it for the tools.
 */
public class ItemListAdapter extends RecyclerView.Adapter {
    public Object listener;
    public ArrayList items;

    public ItemListAdapter(Object listener, ArrayList items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterViewHolder filterHolder = (FilterViewHolder) holder;
        Pair pair = (Pair) items.get(position);
        Context context = filterHolder.itemView.getContext();
        // Decodes on the main thread on every bind, and try-with-resources closes the stream.
        // Bytes that cannot be decoded give a null bitmap, which leaves the preview empty.
        try (InputStream in = context.getAssets().open((String) pair.first)) {
            filterHolder.preview.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // A missing asset ends binding with IllegalStateException naming the path, rather than
            // leaving a blank row.
            throw new IllegalStateException("Missing filter preview " + pair.first, e);
        }
        // Any non-enum second element throws ClassCastException. For example, a constant A_B shows
        // as "A B".
        filterHolder.name.setText(((Enum) pair.second).name().replace('_', ' '));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder receives this adapter for its click listener.
        return new FilterViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_view, parent, false));
    }
}
