/*
 * Handles text entered in the text tool by adding a new text graphic to the photo editor. It
 * colors the text with the chosen color and switches the drawing view into text mode. It then
 * builds the graphic from the editor's shared typeface, view state, graphic manager and a fresh
 * touch handler, adds it, and finally relabels the activity's current-tool text.
 */
package app.editor;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.privario.photo_booth.R;
import com.privario.photo_booth.frames.EditImageActivity;

import app.listeners.DrawingCanvasView;
import app.listeners.PhotoEditorController;
import app.listeners.TextGraphic;
import app.listeners.TextStyleKey;
import app.listeners.TextStyleSet;
import app.listeners.TouchHandler;

public final class AddTextCallback implements TextInputCallback {
    public final EditImageActivity activity;

    public AddTextCallback(EditImageActivity editImageActivity) {
        this.activity = editImageActivity;
    }

    @Override
    public void onTextEntered(String inputText, int colorCode) {
        Intrinsics.checkNotNullParameter(inputText, "inputText");
        // Only the color key is filled before applyTo runs on the text view.
        TextStyleSet textStyle = new TextStyleSet();
        textStyle.values.put(TextStyleKey.COLOR, Integer.valueOf(colorCode));
        EditImageActivity editImageActivity = this.activity;
        PhotoEditorController editor = (PhotoEditorController) editImageActivity.getPhotoEditor();
        DrawingCanvasView drawingView = editor.drawingView;
        // A null drawing view is skipped; otherwise drawing is disabled and text mode enabled
        // before the graphic is created.
        if (drawingView != null) {
            drawingView.drawingEnabled = false;
            drawingView.textMode = true;
        }
        TouchHandler touchHandler = editor.createTouchHandler(editor.pinchTextScalable);
        TextGraphic textGraphic = new TextGraphic(editor.typeface, editor.viewState, editor.graphicManager, touchHandler, editor.editorView);
        TextView textView = textGraphic.textView;
        if (textView != null) {
            textView.setText(inputText);
            textStyle.applyTo(textView);
        }
        editor.addGraphic(textGraphic);
        TextView currentToolText = editImageActivity.currentToolText;
        if (currentToolText != null) {
            currentToolText.setText(R.string.label_text);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mTxtCurrentTool");
            throw null;
        }
    }
}
