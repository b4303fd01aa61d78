/*
 * Callbacks for the size, opacity and colour chosen in the shape sheet.
 */
package app.editor;

/**
 * Receives the shape sheet's brush settings.
 */
public interface ShapeSheetListener {
    void setBrushSize(int size);

    void setBrushOpacity(int opacity);

    void onColorChanged(int colorCode);
}
