package listeners;

import app.listeners.DialogParams;

/**
 * What the app's alert dialogs show (same parts as {@link DialogParams}).
 */
public class AppDialogParams extends DialogParams {
}
