/*
 * Glide target that turns a decoded sticker bitmap into an ImageGraphic on the EditImageActivity's
 * photo editor. It then switches drawing off and updates the current tool label.
 */
package app.editor;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.CustomTarget;
import com.privario.photo_booth.R;
import com.privario.photo_booth.frames.EditImageActivity;

import app.listeners.DrawingView;
import app.listeners.ImageGraphic;
import app.listeners.PhotoEditorImpl;

/**
 * Receives the decoded sticker and adds it to the editor as an image overlay. It needs nothing of
 * the sheet but its listener, so the sheet may already be dismissed.
 */
public final class StickerTarget extends CustomTarget<Bitmap> {
    public final EmojiStickerSheet sheet;

    public StickerTarget(EmojiStickerSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onResourceReady(Bitmap bitmap) {
        // The sheet's sticker listener must be the EditImageActivity, or this cast throws.
        EditImageActivity activity = (EditImageActivity) sheet.stickerListener;
        PhotoEditorImpl editor = (PhotoEditorImpl) activity.getPhotoEditor();
        DrawingView drawingView = editor.drawingView;
        if (drawingView != null) {
            // Drawing is switched off so that touches move the new sticker and do not paint
            // strokes.
            drawingView.drawingEnabled = false;
        }
        editor.addGraphic(new ImageGraphic(bitmap, editor.graphicManager, editor.createTouchListener(true), editor.editorView));
        activity.currentToolText.setText(R.string.label_sticker);
    }
}
