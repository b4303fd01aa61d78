package editor;

import app.editor.EmojiListener;

public interface EmojiSelectionListener extends EmojiListener {
}
