/*
 * Fills a bottom-sheet dialog with a five-column grid of emoji strings from the photo_editor_emoji
 * array. EMOJIS is filled only while empty.
 */
package editor;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privario.photo_booth.R;

import java.util.Arrays;

import app.editor.EmojiListener;
import app.editor.EmojiSheetFragment;
import app.editor.StickerAdapter;

/**
 * Five-column grid of emoji; a tap hands the emoji to the listener (EditToolClickListener kind 3).
 */
public class EmojiBottomSheet extends EmojiSheetFragment {

    public void setEmojiListener(EmojiListener listener) {
        emojiListener = listener;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Repeated setupDialog calls on a filled EMOJIS add nothing, so entries are not
        // duplicated. requireContext throws IllegalStateException if the sheet is not attached.
        if (EMOJIS.isEmpty()) {
            EMOJIS.addAll(Arrays.asList(requireContext().getResources().getStringArray(R.array.photo_editor_emoji)));
        }
        View contentView = View.inflate(getContext(), R.layout.fragment_bottom_sticker_emoji_dialog, null);
        dialog.setContentView(contentView);
        RecyclerView rvEmoji = contentView.findViewById(R.id.rvEmoji);
        rvEmoji.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rvEmoji.setAdapter(new StickerAdapter(this, 0));
        // Lets RecyclerView skip relayout of the grid when item contents change.
        rvEmoji.setHasFixedSize(true);
    }
}
