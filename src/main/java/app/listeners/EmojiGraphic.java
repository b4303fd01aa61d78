/*
 * A TextGraphic fixed to the EMOJI overlay type; it passes the typeface, manager, touch listener
 * and editor view on unchanged.
 */
package app.listeners;

import android.graphics.Typeface;

import com.privario.photo_booth.PhotoEditorView;


/**
 * An emoji overlay of the editor (large text, not editable).
 */
public class EmojiGraphic extends TextGraphic {

    public EmojiGraphic(Typeface typeface, EditorState graphicManager, EditorState viewState,
                        MultiTouchListener touchListener, PhotoEditorView editorView) {
        super(typeface, graphicManager, OverlayType.EMOJI, touchListener, editorView);
    }
}
