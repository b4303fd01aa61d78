/*
 * Delivers the entered text and its chosen color to the editor action that asked for input.
 */
package app.editor;

public interface TextInputCallback {
    void onTextEntered(String inputText, int colorCode);
}
