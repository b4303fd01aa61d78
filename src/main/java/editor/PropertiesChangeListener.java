package editor;

import app.editor.PropertiesSheetListener;

public interface PropertiesChangeListener extends PropertiesSheetListener {
}
