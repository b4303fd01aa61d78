/*
 * Applies edited text to an existing text graphic instead of creating a new one. It searches the
 * row view given at construction for its text view. If the editor's view state still lists that
 * view and the new text is not empty, it applies the text and color, relays the view out in the
 * editor view, and rewrites the view's slot in the graphic manager's list. The current-tool label
 * is reset in every case.
 */
package app.editor;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.privario.photo_booth.PhotoEditorView;
import com.privario.photo_booth.R;
import com.privario.photo_booth.frames.EditImageActivity;

import java.util.List;

import app.listeners.AdStateHolder;
import app.listeners.PhotoEditorController;
import app.listeners.TextStyleKey;
import app.listeners.TextStyleSet;

public final class EditTextCallback implements TextInputCallback {
    public final EditImageActivity activity;
    public final View view;

    public EditTextCallback(EditImageActivity editImageActivity, View view) {
        this.activity = editImageActivity;
        this.view = view;
    }

    @Override
    public void onTextEntered(String inputText, int colorCode) {
        Intrinsics.checkNotNullParameter(inputText, "inputText");
        TextStyleSet textStyle = new TextStyleSet();
        textStyle.values.put(TextStyleKey.COLOR, Integer.valueOf(colorCode));
        EditImageActivity editImageActivity = this.activity;
        PhotoEditorController editor = (PhotoEditorController) editImageActivity.getPhotoEditor();
        View rootView = this.view;
        Intrinsics.checkNotNullParameter(rootView, "view");
        // A view without tvPhotoEditorText is left untouched, but the label below still changes.
        TextView textView = rootView.findViewById(R.id.tvPhotoEditorText);
        if (textView != null) {
            AdStateHolder viewState = editor.viewState;
            viewState.getClass();
            boolean contains = ((List) viewState.second).contains(rootView);
            AdStateHolder graphicManager = editor.graphicManager;
            // Empty input keeps the old text, so clearing the field never blanks a graphic.
            if (contains && !TextUtils.isEmpty(inputText)) {
                textView.setText(inputText);
                textStyle.applyTo(textView);
                graphicManager.getClass();
                ((PhotoEditorView) graphicManager.first).updateViewLayout(rootView, rootView.getLayoutParams());
                AdStateHolder viewList = (AdStateHolder) graphicManager.second;
                viewList.getClass();
                // indexOf returns -1 when the view is absent, and then nothing is written;
                // otherwise the same view is stored back in its own slot.
                int index = ((List) viewList.second).indexOf(rootView);
                if (index > -1) {
                    ((List) viewList.second).set(index, rootView);
                }
            }
        }
        // If the label view was never set, the helper throws an error naming mTxtCurrentTool, and
        // the throw below is never reached.
        TextView currentToolText = editImageActivity.currentToolText;
        if (currentToolText != null) {
            currentToolText.setText(R.string.label_text);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mTxtCurrentTool");
            throw null;
        }
    }
}
