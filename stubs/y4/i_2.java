// Stand-in for Material's BottomSheetDialogFragment (obfuscated y4.i_2): its dialog is a BottomSheetDialog.
package y4;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import sheet.CenterableView;

public class i_2 extends CenterableView {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(requireContext());
    }
}
