/*
 * Creates the text dialog, presets its text and colour, and shows it under a fixed tag.
 */
package app.editor;

import androidx.appcompat.app.AppCompatActivity;


/**
 * Opens the text dialog with the given text and colour.
 */
public final class TextEditorLauncher {
    public static final String TAG = "TextEditorDialogFragment";

    public static TextEditorDialogFragment show(AppCompatActivity activity, String inputText, int colorCode) {
        TextEditorDialogFragment fragment = new TextEditorDialogFragment();
        // These are set before show, so the values are already in place when setupDialog reads
        // them.
        fragment.inputText = inputText;
        fragment.colorCode = colorCode;
        fragment.show(activity.getSupportFragmentManager(), TAG);
        return fragment;
    }
}
