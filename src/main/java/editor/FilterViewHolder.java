/*
 * Finds the preview image and name label once per row view and sets a single click listener on the
 * row.
 */
package editor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privario.photo_booth.R;

import ads.EditToolClickListener;

/**
 * Filter row; a tap applies the filter (EditToolClickListener kind 1).
 */
public final class FilterViewHolder extends RecyclerView.ViewHolder {
    public final ImageView preview;
    public final TextView name;

    public FilterViewHolder(ItemListAdapter adapter, View view) {
        super(view);
        preview = view.findViewById(R.id.imgFilterView);
        name = view.findViewById(R.id.txtFilterName);
        // Set once per holder at creation, so the listener stays with the holder while it is
        // rebound to other positions.
        view.setOnClickListener(new EditToolClickListener(adapter, 1, this));
    }
}
