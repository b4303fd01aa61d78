package app.editor;

import androidx.recyclerview.widget.f0_2;

/**
 * An adapter with one selected row; SelectionClickListener moves the selection and reports it.
 */
public abstract class SelectionOwner extends f0_2 {
    public int selectedPosition = -1;
    public OnItemSelectedListener listener;

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
