/*
 * Lists frame drawables with one selected row. Binding shows each drawable, marks the row selected
 * when its position equals selectedPosition, and attaches a SelectionClickListener for that
 * position. listener turns a tapped position into the frame's drawable id and hands it to the
 * caller's function.
 */
package editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.privario.photo_booth.R;

import java.util.List;

import app.editor.SelectionClickListener;
import app.editor.SelectionOwner;
import kotlin.jvm.functions.Function1;

/**
 * One row per frame drawable; a tap selects the row and reports that frame's drawable id.
 */
public final class FrameAdapter extends SelectionOwner {
    public final List<Integer> frames;

    public FrameAdapter(List<Integer> frames, Function1<Object, Object> onFrameSelected) {
        this.frames = frames;
        // Looks the id up in the list at tap time. For example, with three frames, position 2
        // passes the third id; an out-of-range position throws IndexOutOfBoundsException.
        this.listener = position -> onFrameSelected.invoke(frames.get(position));
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameViewHolder frameHolder = (FrameViewHolder) holder;
        frameHolder.frameView.setImageResource(frames.get(position));
        // Set on every bind, so a recycled view never keeps the mark from its previous position.
        frameHolder.itemView.setSelected(position == selectedPosition);
        // A new listener on each bind ties the click to the position being bound.
        frameHolder.itemView.setOnClickListener(new SelectionClickListener(this, position, 0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Given the parent for layout params but not attached; RecyclerView attaches it itself.
        return new FrameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_frame, parent, false));
    }

    public static final class FrameViewHolder extends RecyclerView.ViewHolder {
        public final ImageView frameView;

        public FrameViewHolder(View view) {
            super(view);
            frameView = view.findViewById(R.id.imgFrameItem);
        }
    }
}
