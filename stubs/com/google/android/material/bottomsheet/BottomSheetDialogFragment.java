// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialogFragment, under its public name.
package com.google.android.material.bottomsheet;

import y4.i_2;

public class BottomSheetDialogFragment extends i_2 {
}
