/*
 * Keeps only the latest delivered value. Every value, null included, replaces result regardless of
 * owner and kind.
 */
package callbacks;

import androidx.lifecycle.Observer;

/**
 * Observer of a FileSaveHelper's save results (kind 13). The helper keeps no result listener, so the
 * latest result is held here.
 */
public final class SaveCallback implements Observer<Object> {
    public final Object owner;
    public final int kind;
    public Object result;

    public SaveCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        result = value;
    }
}
