// Stand-in for AppCompat's AlertController: the dialog's buttons, their messages and its handler.
package app.listeners;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public class DialogController {
    public View positiveButton;
    public View negativeButton;
    public View neutralButton;
    public Message positiveMessage;
    public Message negativeMessage;
    public Message neutralMessage;
    public Handler handler;
    public Object dialog;
}
