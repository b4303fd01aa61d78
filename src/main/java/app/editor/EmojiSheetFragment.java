package app.editor;

import java.util.List;

public abstract class EmojiSheetFragment extends EmojiSheet {
    public static final List<String> emojisList = EMOJIS;
    public EmojiListener emojiListener;
}
