/*
 * Adapter base that keeps one selected position and a listener told of each new selection.
 */
package app.editor;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter with one selected row; SelectionClickListener moves the selection and reports it.
 */
public abstract class SelectionOwner extends RecyclerView.Adapter {
    /**
     * -1 means no row is selected yet.
     */
    public int selectedPosition = -1;
    public OnItemSelectedListener listener;

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
