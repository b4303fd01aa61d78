/*
 * Builds the full-screen text entry dialog. onCreateDialog makes a fullscreen dialog that opens
 * the soft keyboard. setupDialog then inflates the layout, fills the field with inputText in
 * colorCode, wires Done to MultiActionClickListener mode 5, and fills a horizontal colour row
 * whose taps come back to this dialog.
 */
package app.editor;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privario.photo_booth.R;

import app.listeners.MultiActionClickListener;

/**
 * Full-width dialog with the text field, a colour row (ColorPickerCallback type 2) and Done.
 */
public class TextEditorDialogFragment extends TextEditorDialog {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Asking for a visible keyboard state brings the keyboard up with the dialog, without
        // waiting for a tap on the field.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return dialog;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(requireContext(), R.layout.add_text_dialog, null);
        dialog.setContentView(contentView);
        mAddTextEditText = contentView.findViewById(R.id.add_text_edit_text);
        // Shows the text and colour that the launcher passed in.
        mAddTextEditText.setText(inputText);
        mAddTextEditText.setTextColor(colorCode);
        mInputMethodManager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        contentView.findViewById(R.id.add_text_done_tv).setOnClickListener(new MultiActionClickListener(this, 5));
        RecyclerView colors = contentView.findViewById(R.id.add_text_color_picker_recycler_view);
        colors.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        ColorPickerAdapter adapter = new ColorPickerAdapter(requireActivity());
        // Type 2 makes this text dialog the target of the picked colours.
        adapter.onColorPickerClickListener = new ColorPickerCallback(this, 2);
        colors.setAdapter(adapter);
    }
}
