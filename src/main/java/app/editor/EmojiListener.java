package app.editor;

/**
 * Receives the emoji picked in the emoji sheet (the editor adds it as an overlay).
 */
public interface EmojiListener {
}
