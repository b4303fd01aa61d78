/*
 * Holds one palette row's swatch view and attaches a click listener that receives the owning
 * adapter, kind 2 and this holder.
 */
package app.editor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.privario.photo_booth.R;

import ads.EditToolClickListener;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final View colorView;

    static {
        VIEW_TYPE = 0;
    }

    public ColorViewHolder(ColorPickerAdapter adapter, View view) {
        super(view);
        // The item layout must contain color_picker_view; otherwise the null check throws.
        View colorPickerView = view.findViewById(R.id.color_picker_view);
        Intrinsics.checkNotNullExpressionValue(colorPickerView, "itemView.findViewById(R.id.color_picker_view)");
        this.colorView = colorPickerView;
        view.setOnClickListener(new EditToolClickListener(adapter, 2, this));
    }
}
