package sheet;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment the editor shows with showBottomSheetDialogFragment.
 */
public abstract class CenterableView extends DialogFragment {
}
