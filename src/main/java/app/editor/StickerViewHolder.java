/*
 * View holder for a sticker row. The whole row is clickable and reports this holder to the
 * adapter's host as kind 4.
 */
package app.editor;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.privario.photo_booth.R;

import ads.EditToolClickListener;

/**
 * Sticker row; a tap hands the sticker to the sheet (EditToolClickListener kind 4).
 */
public final class StickerViewHolder extends RecyclerView.ViewHolder {
    public final ImageView stickerView;

    public StickerViewHolder(StickerAdapter adapter, View view) {
        super(view);
        // Looked up once here so that binding can reuse it.
        stickerView = view.findViewById(R.id.imgSticker);
        view.setOnClickListener(new EditToolClickListener(adapter.host, 4, this));
    }
}
