/*
 * Feeds a RecyclerView with a fixed palette of twelve swatch colors, resolved from resources when
 * the adapter is built. Each row is inflated from the color picker item layout and wrapped in a
 * ColorViewHolder, and binding paints the row's view with the color at that position. The holder,
 * which receives this adapter, wires the clicks, while onColorPickerClickListener is a public
 * field for the code that handles a pick.
 */
package app.editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.privario.photo_booth.R;

import app.content.ContextColors;

import java.util.ArrayList;
import java.util.List;

public final class ColorPickerAdapter extends RecyclerView.Adapter {
    public OnColorPickerClickListener onColorPickerClickListener;
    public LayoutInflater inflater;
    /**
     * Boxed Integer color values in display order. The list is filled once in the constructor, and
     * its size is the item count.
     */
    public final List colors;

    public ColorPickerAdapter(androidx.fragment.app.FragmentActivity activity) {
        // The order here fixes each color's adapter position; for example, position 0 is blue and
        // position 5 is black.
        ArrayList colorList = new ArrayList();
        colorList.add(Integer.valueOf(ContextColors.getColor(activity, R.color.blue_color_picker)));
        colorList.add(Integer.valueOf(ContextColors.getColor(activity, R.color.brown_color_picker)));
        colorList.add(Integer.valueOf(ContextColors.getColor(activity, R.color.green_color_picker)));
        colorList.add(Integer.valueOf(ContextColors.getColor(activity, R.color.orange_color_picker)));
        colorList.add(Integer.valueOf(ContextColors.getColor(activity, R.color.red_color_picker)));
        colorList.add(Integer.valueOf(ContextColors.getColor(activity, R.color.black)));
        colorList.add(Integer.valueOf(ContextColors.getColor(activity, R.color.red_orange_color_picker)));
        colorList.add(Integer.valueOf(ContextColors.getColor(activity, R.color.sky_blue_color_picker)));
        colorList.add(Integer.valueOf(ContextColors.getColor(activity, R.color.violet_color_picker)));
        colorList.add(Integer.valueOf(ContextColors.getColor(activity, R.color.white)));
        colorList.add(Integer.valueOf(ContextColors.getColor(activity, R.color.yellow_color_picker)));
        colorList.add(Integer.valueOf(ContextColors.getColor(activity, R.color.yellow_green_color_picker)));
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(context)");
        this.inflater = layoutInflater;
        this.colors = colorList;
        LayoutInflater layoutInflater2 = LayoutInflater.from(activity);
        Intrinsics.checkNotNullExpressionValue(layoutInflater2, "from(context)");
        this.inflater = layoutInflater2;
    }

    @Override
    public final int getItemCount() {
        return colors.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        // Valid positions are 0 to 11; a position outside the list throws from get.
        int color = ((Number) colors.get(position)).intValue();
        colorViewHolder.colorView.setBackgroundColor(color);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = this.inflater.inflate(R.layout.color_picker_item_list, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ColorViewHolder(this, view);
    }
}
