package editor;

import app.editor.PropertiesSheetFragment;

/**
 * Brush properties sheet; the editor creates it and sets its listener but never shows it.
 */
public class PropertiesBottomSheet extends PropertiesSheetFragment {

    public void setPropertiesChangeListener(PropertiesChangeListener listener) {
        this.listener = listener;
    }
}
