/*
 * Fills the inherited items list with six fixed tools in display order, so list position p holds
 * toolType p + 1, and shows each one in a ToolViewHolder. Items are stored untyped and cast back
 * to ToolModel when bound.
 */
package tools;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privario.photo_booth.R;

import java.util.ArrayList;

import editor.ItemListAdapter;

/**
 * The editor's tool row. Built while the activity is constructed, so it uses no resources until bound.
 */
public class ToolsAdapter extends ItemListAdapter {

    public ToolsAdapter(OnToolSelectedListener listener) {
        super(listener, new ArrayList<ToolModel>());
        items.add(new ToolModel("Shape", R.drawable.ic_tool_shape, 1));
        items.add(new ToolModel("Text", R.drawable.ic_tool_text, 2));
        items.add(new ToolModel("Eraser", R.drawable.ic_tool_eraser, 3));
        items.add(new ToolModel("Filter", R.drawable.ic_tool_filter, 4));
        items.add(new ToolModel("Emoji", R.drawable.ic_tool_emoji, 5));
        items.add(new ToolModel("Sticker", R.drawable.ic_tool_sticker, 6));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ToolViewHolder toolHolder = (ToolViewHolder) holder;
        ToolModel tool = (ToolModel) items.get(position);
        toolHolder.icon.setImageResource(tool.icon);
        toolHolder.name.setText(tool.name);
        // Set on every bind because a recycled row view still carries the selected state of the
        // tool it showed before.
        toolHolder.itemView.setSelected(tool.selected);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params from the row layout apply.
        return new ToolViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.row_editing_tools, parent, false));
    }
}
