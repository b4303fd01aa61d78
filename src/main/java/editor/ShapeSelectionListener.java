package editor;

import app.editor.ShapeSheetListener;

public interface ShapeSelectionListener extends ShapeSheetListener {
}
