package app.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e1_2;
import androidx.recyclerview.widget.f0_2;

import com.google.android.gms.internal.play_billing.p1_2;
import com.privario.photo_booth.R;

import app.sheets.BaseBottomSheet;

/**
 * Mode 0 lists the emoji from EmojiSheet.EMOJIS; any other mode lists sticker images.
 */
public final class StickerAdapter extends f0_2 {
    public final int mode;
    public final BaseBottomSheet host;

    public StickerAdapter(BaseBottomSheet host, int mode) {
        super();
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final int a() {
        switch (this.mode) {
            case 0:
                return EmojiSheet.EMOJIS.size();
            default:
                // The sticker count is fixed at 15, and binding indexes STICKER_RESOURCES by
                // position, so that array must have at least 15 entries.
                return 15;
        }
    }

    @Override
    public final void c(e1_2 holder, int position) {
        switch (this.mode) {
            case 0:
                EmojiViewHolder emojiViewHolder = (EmojiViewHolder) holder;
                emojiViewHolder.emojiView.setText(EmojiSheet.EMOJIS.get(position));
                break;
            default:
                StickerViewHolder stickerViewHolder = (StickerViewHolder) holder;
                Context context = ((EmojiStickerSheet) host).L();
                com.bumptech.glide.r_2 requestManager = com.bumptech.glide.b_2.c(context).b(context);
                requestManager.getClass();
                Context managerContext = requestManager.j;
                com.bumptech.glide.b_2 glide = requestManager.i;
                // Loads the sticker resource at this position as a Bitmap into the holder's image
                // view.
                new com.bumptech.glide.p(glide, requestManager, Bitmap.class, managerContext).r(com.bumptech.glide.r_2.s).w(EmojiStickerSheet.STICKER_RESOURCES[position]).u(stickerViewHolder.stickerView);
                break;
        }
    }

    @Override
    public final e1_2 d(RecyclerView recyclerView) {
        switch (this.mode) {
            case 0:
                p1_2.j(recyclerView, "parent");
                View emojiRow = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_emoji, recyclerView, false);
                p1_2.i(emojiRow, "view");
                return new EmojiViewHolder(this, emojiRow);
        }
        // Every mode other than 0 gets a sticker row. The holder type must match what c() casts
        // to.
        p1_2.j(recyclerView, "parent");
        View stickerRow = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_sticker, recyclerView, false);
        p1_2.i(stickerRow, "view");
        return new StickerViewHolder(this, stickerRow);
    }
}
