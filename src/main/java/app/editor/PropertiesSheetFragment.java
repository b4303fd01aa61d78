/*
 * Properties sheet that holds the listener its brush settings go to.
 */
package app.editor;

import app.sheets.BaseBottomSheet;

public abstract class PropertiesSheetFragment extends BaseBottomSheet {
    public PropertiesSheetListener listener;
}
