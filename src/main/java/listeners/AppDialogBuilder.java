package listeners;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Alert dialog builder: callers fill {@link #params}, then create() the dialog.
 */
public class AppDialogBuilder {
    public final AppDialogParams params = new AppDialogParams();
    private final Context context;

    public AppDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialog create() {
        return params.create(context);
    }
}
