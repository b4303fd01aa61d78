/*
 * Only adds a setter that stores the listener in the parent's listener field; everything else
 * comes from PropertiesSheetFragment.
 */
package editor;

import app.editor.PropertiesSheetFragment;
import app.editor.PropertiesSheetListener;

/**
 * Brush properties sheet; the editor creates it and sets its listener but never shows it.
 */
public class PropertiesBottomSheet extends PropertiesSheetFragment {

    public void setPropertiesChangeListener(PropertiesSheetListener listener) {
        this.listener = listener;
    }
}
