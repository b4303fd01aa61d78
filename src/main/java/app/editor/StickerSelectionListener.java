package app.editor;

/**
 * Receives the sticker picked in the sticker sheet (StickerTarget adds it to the editor).
 */
public interface StickerSelectionListener {
}
