/*
 * Shared fields of the text dialog. The launcher sets inputText and colorCode before the dialog is
 * shown, and setup fills the view fields.
 */
package app.editor;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

/**
 * Text entry dialog state: the typed text and colour go to textInputCallback on Done
 * (MultiActionClickListener mode 5 and up).
 */
public abstract class TextEditorDialog extends DialogFragment {
    public InputMethodManager mInputMethodManager;
    public EditText mAddTextEditText;
    public TextInputCallback textInputCallback;
    public String inputText = "";
    public int colorCode;
}
