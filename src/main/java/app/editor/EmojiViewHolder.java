/*
 * Holds one emoji row's text view and wires its click to a listener built from the adapter's host,
 * which must be an EmojiSheet, with kind 3.
 */
package app.editor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.privario.photo_booth.R;

import ads.EditToolClickListener;

public final class EmojiViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final TextView emojiView;

    static {
        VIEW_TYPE = 0;
    }

    public EmojiViewHolder(StickerAdapter adapter, View view) {
        super(view);
        // The row layout must contain txtEmoji as a TextView. A missing id fails the null check,
        // and any other view type fails the cast.
        View emojiTextView = view.findViewById(R.id.txtEmoji);
        Intrinsics.checkNotNullExpressionValue(emojiTextView, "itemView.findViewById(R.id.txtEmoji)");
        this.emojiView = (TextView) emojiTextView;
        view.setOnClickListener(new EditToolClickListener(((EmojiSheet) adapter.host), 3, this));
    }
}
