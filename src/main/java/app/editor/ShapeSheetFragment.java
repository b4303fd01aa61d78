/*
 * Shape sheet that holds the listener its brush settings go to.
 */
package app.editor;

import app.sheets.BaseBottomSheet;

public abstract class ShapeSheetFragment extends BaseBottomSheet {
    public ShapeSheetListener listener;
}
