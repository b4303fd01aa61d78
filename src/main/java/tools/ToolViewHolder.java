/*
 * Looks up the row's icon and label once per holder and wires the whole row to an
 * EditToolClickListener built from the adapter, kind 5 and this holder, so later binds only fill
 * the views.
 */
package tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privario.photo_booth.R;

import ads.EditToolClickListener;
import editor.ItemListAdapter;

/**
 * Tool row; a tap selects the tool (EditToolClickListener kind 5).
 */
public final class ToolViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView name;

    public ToolViewHolder(ItemListAdapter adapter, View view) {
        super(view);
        icon = view.findViewById(R.id.imgToolIcon);
        name = view.findViewById(R.id.txtTool);
        view.setOnClickListener(new EditToolClickListener(adapter, 5, this));
    }
}
