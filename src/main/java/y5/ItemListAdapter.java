package y5;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Pair;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e1_2;
import androidx.recyclerview.widget.f0_2;

import com.privario.photo_booth.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Filter list: items are Pair(preview asset path, PhotoFilter). ToolsAdapter reuses it for the tools.
 */
public class ItemListAdapter extends f0_2 {
    public Object listener;
    public ArrayList items;

    public ItemListAdapter(Object listener, ArrayList items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public void c(e1_2 holder, int position) {
        FilterViewHolder filterHolder = (FilterViewHolder) holder;
        Pair pair = (Pair) items.get(position);
        Context context = filterHolder.itemView.getContext();
        try (InputStream in = context.getAssets().open((String) pair.first)) {
            filterHolder.preview.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            throw new IllegalStateException("Missing filter preview " + pair.first, e);
        }
        filterHolder.name.setText(((Enum) pair.second).name().replace('_', ' '));
    }

    @Override
    public e1_2 d(RecyclerView parent) {
        return new FilterViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_view, parent, false));
    }
}
