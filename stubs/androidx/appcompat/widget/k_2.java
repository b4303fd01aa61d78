// Stand-in for a merged lambda Runnable; mode 29 reveals a view (the subscription screen's close cross).
package androidx.appcompat.widget;

import android.view.View;

public class k_2 implements Runnable {
    private final Object owner;
    private final int mode;
    private final Object arg;

    public k_2(Object owner, int mode, Object arg) {
        this.owner = owner;
        this.mode = mode;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (mode != 29) {
            throw new IllegalStateException("k_2 mode " + mode + " of " + owner + " is not supported");
        }
        ((View) arg).setVisibility(View.VISIBLE);
    }
}
