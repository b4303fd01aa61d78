/*
 * Callbacks for the size, opacity and colour chosen in the properties sheet.
 */
package app.editor;

/**
 * Receives the properties sheet's brush settings.
 */
public interface PropertiesSheetListener {
    void setBrushSize(int size);

    void setBrushOpacity(int opacity);

    void onColorChanged(int colorCode);
}
