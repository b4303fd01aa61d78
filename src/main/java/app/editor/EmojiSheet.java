/*
 * Base of the emoji sheet, with an emoji list that is static and so shared by every instance in
 * the process.
 */
package app.editor;

import java.util.ArrayList;
import java.util.List;

import app.sheets.BaseBottomSheet;

/**
 * Emoji sheet; EMOJIS is filled from R.array.photo_editor_emoji when the sheet is first set up.
 */
public abstract class EmojiSheet extends BaseBottomSheet {
    public static final List<String> EMOJIS = new ArrayList<>();
}
