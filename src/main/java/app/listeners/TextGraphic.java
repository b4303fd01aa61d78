/*
 * Builds a text overlay from the text layout. The parent constructor binds textView; the
 * constructor then applies an optional typeface and attaches the touch handler. A long press hands
 * the current text and colour to the text editor dialog. The public constructor always uses
 * OverlayType.TEXT, while the protected one lets a subclass pass another type.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privario.photo_booth.PhotoEditorView;
import com.privario.photo_booth.R;
import com.privario.photo_booth.frames.EditImageActivity;

import app.editor.EditTextCallback;
import app.editor.TextEditorLauncher;

/**
 * A text overlay of the editor; a long press opens it for editing.
 */
public class TextGraphic extends EditorOverlayView {
    // Set by bindView during the super constructor, so it must have no initializer.
    public TextView textView;

    public TextGraphic(Typeface typeface, EditorState viewState, EditorState graphicManager,
                       TouchHandler touchHandler, PhotoEditorView editorView) {
        this(typeface, graphicManager, OverlayType.TEXT, touchHandler, editorView);
    }

    protected TextGraphic(Typeface typeface, EditorState graphicManager, OverlayType type,
                          TouchHandler touchHandler, PhotoEditorView editorView) {
        super(editorView.getContext(), R.layout.view_photo_editor_text, type, graphicManager);
        // A null typeface keeps the font from the layout.
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
        // Attached last, once textView and its font are set.
        touchHandler.attach(this, editorView);
    }

    @Override
    public void bindView(View view) {
        textView = view.findViewById(R.id.tvPhotoEditorText);
    }

    /**
     * Long press: the text dialog opens with this text and colour, and Done writes them back.
     */
    @Override
    public void onLongPress(@NonNull View view) {
        // Only TEXT overlays open the dialog; an overlay built with another type does nothing on
        // long press.
        if (overlayType != OverlayType.TEXT) {
            return;
        }
        // third must hold the EditImageActivity here, or this cast throws ClassCastException.
        EditImageActivity activity = (EditImageActivity) graphicManager.third;
        // The callback is set on the object show returns. It gets this overlay's view so the edit
        // can be written back to it.
        TextEditorLauncher.show(activity, textView.getText().toString(), textView.getCurrentTextColor())
                .textInputCallback = new EditTextCallback(activity, view);
    }
}
