/*
 * One adapter class serves two bottom-sheet grids, chosen by mode. Mode 0 lists the emoji strings
 * from EmojiSheet.EMOJIS in emoji rows. Any other mode shows 15 sticker images, loaded with Glide
 * as bitmaps, in sticker rows. The three overrides must agree on mode, because binding casts the
 * holder and the host to the types that mode implies.
 */
package app.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import kotlin.jvm.internal.Intrinsics;
import com.privario.photo_booth.R;

import app.sheets.BaseBottomSheet;

public final class StickerAdapter extends RecyclerView.Adapter {
    public final int mode;
    /**
     * Must be an EmojiSheet for mode 0 and an EmojiStickerSheet otherwise, because the holders and
     * binding cast it.
     */
    public final BaseBottomSheet host;

    public StickerAdapter(BaseBottomSheet host, int mode) {
        super();
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return EmojiSheet.EMOJIS.size();
            default:
                // The count is fixed, so STICKER_RESOURCES must hold at least 15 entries, or
                // binding past its end throws.
                return 15;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                EmojiViewHolder emojiViewHolder = (EmojiViewHolder) holder;
                emojiViewHolder.emojiView.setText(EmojiSheet.EMOJIS.get(position));
                break;
            default:
                StickerViewHolder stickerViewHolder = (StickerViewHolder) holder;
                Context context = ((EmojiStickerSheet) host).requireContext();
                // Builds a bitmap request by hand from the manager's Glide instance and context,
                // then loads the resource at this position into the holder's image view.
                RequestManager requestManager = Glide.getRetriever(context).get(context);
                requestManager.getClass();
                Context managerContext = requestManager.context;
                Glide glide = requestManager.glide;
                new RequestBuilder(glide, requestManager, Bitmap.class, managerContext).apply(RequestManager.DECODE_TYPE_BITMAP).load(EmojiStickerSheet.STICKER_RESOURCES[position]).into(stickerViewHolder.stickerView);
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                View emojiRow = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_emoji, recyclerView, false);
                Intrinsics.checkNotNullExpressionValue(emojiRow, "view");
                return new EmojiViewHolder(this, emojiRow);
        }
        // Every mode other than 0 gets a sticker row. The holder type must match what
        // onBindViewHolder casts to.
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View stickerRow = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_sticker, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(stickerRow, "view");
        return new StickerViewHolder(this, stickerRow);
    }
}
