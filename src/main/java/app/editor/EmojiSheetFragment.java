/*
 * Emoji sheet that holds the listener receiving the picked emoji.
 */
package app.editor;

public abstract class EmojiSheetFragment extends EmojiSheet {
    public EmojiListener emojiListener;
}
