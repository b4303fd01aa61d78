/*
 * Pairs a context with DialogParams; each create call builds a new AlertDialog from the params as
 * they stand at that moment.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Alert dialog builder: callers fill {@link #params}, then create() the dialog.
 */
public class DialogBuilder {
    public final DialogParams params = new DialogParams();
    private final Context context;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialog create() {
        return params.create(context);
    }
}
