/*
 * Shows a bottom-sheet dialog with a three-column grid of sticker images. setupDialog inflates the
 * sheet layout, sets it as the dialog content, gives the sheet's behavior a no-op callback and
 * makes the sheet container transparent. It then wires the RecyclerView to a StickerAdapter built
 * from this sheet. stickerListener is left for callers to assign.
 */
package app.editor

import android.app.Dialog
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.privario.photo_booth.R

class EmojiStickerSheet : app.sheets.BaseBottomSheet() {

    @JvmField var stickerListener: StickerSelectionListener? = null

    /**
     * Both overrides return Unit, so sliding and state changes trigger nothing here.
     */
    val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        override fun onStateChanged(bottomSheet: View, state: Int) = Unit
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        val contentView = View.inflate(context, R.layout.fragment_bottom_sticker_emoji_dialog, null)
        dialog.setContentView(contentView)

        // The parent is the container that setContentView placed the layout in; the cast throws if
        // its params are not CoordinatorLayout params.
        val layoutParams = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior

        // The is-check skips registration when there is no behavior or it is another type.
        if (behavior != null && behavior is BottomSheetBehavior<*>) {
            behavior.setBottomSheetCallback(sheetCallback)
        }

        (contentView.parent as View).setBackgroundColor(requireActivity().resources.getColor(android.R.color.transparent))

        val rvEmoji: RecyclerView = contentView.findViewById(R.id.rvEmoji)
        val layoutManager = GridLayoutManager(activity, 3)

        rvEmoji.layoutManager = layoutManager
        rvEmoji.adapter = StickerAdapter(this, 1)
        rvEmoji.setHasFixedSize(true)
        // Keeps up to 15 off-screen item views for reuse before they go to the shared pool.
        rvEmoji.setItemViewCacheSize(15)
    }
    companion object {

        /**
         * Fifteen drawable ids.
         */
        @JvmField val STICKER_RESOURCES = arrayOf(
            R.drawable.ds_sticker_1,
            R.drawable.ds_sticker_2,
            R.drawable.ds_sticker_19,
            R.drawable.ds_sticker_4,
            R.drawable.ds_sticker_5,
            R.drawable.ds_sticker_6,
            R.drawable.ds_sticker_7,
            R.drawable.ds_sticker_8,
            R.drawable.ds_sticker_9,
            R.drawable.ds_sticker_10,
            R.drawable.ds_sticker_11,
            R.drawable.ds_sticker_12,
            R.drawable.ds_sticker_13,
            R.drawable.ds_sticker_14,
            R.drawable.d_sticker_15
        )
    }
}
