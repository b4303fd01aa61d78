/*
 * Fills the brush sheet and turns its controls into editor changes. setupDialog inflates the
 * layout, wires a horizontal colour row and registers this sheet on both seek bars and the radio
 * group. Bar changes send the size or the opacity to listener. A radio change writes a ShapeType
 * into the activity's shapeBuilder and applies it. Until setShapeSelectListener is called, both
 * callbacks return without effect.
 */
package editor;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privario.photo_booth.R;
import com.privario.photo_booth.frames.EditImageActivity;

import app.editor.ColorPickerAdapter;
import app.editor.ColorPickerCallback;
import app.editor.ShapeSheetFragment;
import app.editor.ShapeSheetListener;
import shape.ShapeType;

/**
 * Brush sheet: colour row (ColorPickerCallback type 0), size and opacity bars, and the shape type.
 */
public class ShapeBottomSheet extends ShapeSheetFragment
        implements SeekBar.OnSeekBarChangeListener, RadioGroup.OnCheckedChangeListener {

    public void setShapeSelectListener(ShapeSheetListener listener) {
        this.listener = listener;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.fragment_bottom_shapes_dialog, null);
        dialog.setContentView(contentView);
        RecyclerView colors = contentView.findViewById(R.id.shapeColors);
        // Horizontal and not reversed, so colours run left to right in one row.
        colors.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        ColorPickerAdapter adapter = new ColorPickerAdapter(requireActivity());
        // The callback holds this sheet, so colour taps come back to it.
        adapter.onColorPickerClickListener = new ColorPickerCallback(this, 0);
        colors.setAdapter(adapter);
        ((SeekBar) contentView.findViewById(R.id.shapeSize)).setOnSeekBarChangeListener(this);
        ((SeekBar) contentView.findViewById(R.id.shapeOpacity)).setOnSeekBarChangeListener(this);
        ((RadioGroup) contentView.findViewById(R.id.shapeRadioGroup)).setOnCheckedChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made from code are forwarded too, because fromUser is not checked.
        if (listener == null) {
            return;
        }
        // Any bar other than shapeSize counts as opacity, so only the two bars registered here may
        // share this listener. Progress passes through unscaled; for example, 40 on the size bar
        // calls setBrushSize(40).
        if (seekBar.getId() == R.id.shapeSize) {
            listener.setBrushSize(progress);
        } else {
            listener.setBrushOpacity(progress);
        }
    }

    /**
     * Only progress changes matter; the start and end of a drag need no action.
     */
    @Override public void onStartTrackingTouch(SeekBar seekBar) {}
    @Override public void onStopTrackingTouch(SeekBar seekBar) {}

    /** The shape type goes straight into the editor's ShapeBuilder. */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (listener == null) {
            return;
        }
        // listener must be the EditImageActivity itself, or this cast throws ClassCastException.
        EditImageActivity activity = (EditImageActivity) listener;
        // Any other id, including -1 when the group is cleared, falls back to BRUSH.
        activity.shapeBuilder.shapeType = checkedId == R.id.lineRadioButton ? ShapeType.LINE
                : checkedId == R.id.ovalRadioButton ? ShapeType.OVAL
                : checkedId == R.id.rectRadioButton ? ShapeType.RECTANGLE : ShapeType.BRUSH;
        // The same builder object is passed each time, after its type has been changed.
        activity.getPhotoEditor().setShape(activity.shapeBuilder);
    }
}
