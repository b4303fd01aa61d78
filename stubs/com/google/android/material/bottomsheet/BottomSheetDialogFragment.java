// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialogFragment: its dialog is a BottomSheetDialog.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;

import sheet.CenterableView;

public class BottomSheetDialogFragment extends CenterableView {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Unlike the real fragment, ignores getTheme().
        return new BottomSheetDialog(requireContext());
    }
}
