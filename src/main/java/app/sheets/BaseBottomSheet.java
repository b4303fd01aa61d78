package app.sheets;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Common parent of the editor's bottom sheets (the host type of StickerAdapter).
 */
public abstract class BaseBottomSheet extends BottomSheetDialogFragment {
}
