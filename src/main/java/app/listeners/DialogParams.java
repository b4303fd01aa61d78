/*
 * Mutable description of an AlertDialog. create copies only the non-null parts into a builder, so
 * one params object can build several dialogs.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * What an alert dialog shows: each part set here is added, parts left null are left out.
 */
public class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemClickListener;
    /**
     * Defaults to true, so the back key dismisses the dialog unless this is cleared.
     */
    public boolean cancelable = true;

    /**
     * Builds the dialog from the parts set.
     */
    public AlertDialog create(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(cancelable);
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        if (items != null) {
            builder.setItems(items, itemClickListener);
        }
        if (positiveText != null) {
            // A button appears only when its text is set; a listener given without text is
            // dropped.
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        return builder.create();
    }
}
