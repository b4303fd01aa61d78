package sheet;

import androidx.fragment.app.q_2;

/**
 * A dialog fragment the editor shows with showBottomSheetDialogFragment.
 */
public abstract class CenterableView extends q_2 {
}
