package app.editor;

/**
 * Set on a ColorPickerAdapter; EditToolClickListener kind 2 hands the tapped colour on.
 */
public interface OnColorPickerClickListener {
}
