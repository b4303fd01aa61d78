/*
 * Lazily creates and caches one OpenHelperDelegate per helper, guarded by lock, and routes
 * database access and close through it. The write-ahead logging setting may be changed before or
 * after that delegate exists. It is stored in writeAheadEnabled and forwarded to a live delegate,
 * and it is applied at creation, so the order of the calls does not matter.
 */
package app.sqlite.framework;

import android.content.Context;

import androidx.appcompat.widget.c0_2;

import java.io.File;

import db.SupportDatabase;
import db.SupportOpenHelper;

public final class FrameworkOpenHelper implements SupportOpenHelper {
    public boolean writeAheadEnabled;
    public final c0_2 callback;
    public final Context context;
    public final boolean noBackup;
    /**
     * Guards both delegate and writeAheadEnabled, so a setting change cannot slip in between
     * creating the delegate and configuring it.
     */
    public final Object lock;
    public final String name;

    /**
     * Null until the first getDelegate call; after that it is reused for the helper's lifetime.
     */
    public OpenHelperDelegate delegate;

    public FrameworkOpenHelper(Context context, String name, c0_2 callback, boolean noBackup) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.noBackup = noBackup;
        lock = new Object();
    }

    @Override
    public final String getDatabaseName() {
        return name;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        synchronized (lock) {
            if (delegate != null) {
                delegate.setWriteAheadLoggingEnabled(enabled);
            }
            writeAheadEnabled = enabled;
        }
    }

    @Override
    public final SupportDatabase getDatabase() {
        return getDelegate().getSupportDatabase();
    }

    @Override
    public final void close() {
        getDelegate().close();
    }

    public final OpenHelperDelegate getDelegate() {
        synchronized (lock) {
            if (delegate == null) {
                // A one-element holder handed to the delegate, the same shape CorruptionHandler
                // uses for its slot 0.
                FrameworkDatabase[] localFrameworkDatabases = new FrameworkDatabase[1];
                // A null name or noBackup false keeps the name as given. Otherwise the database is
                // placed by absolute path in the app's no-backup files directory, e.g. name
                // "app.db" becomes <noBackupDir>/app.db.
                if (name == null || !noBackup) {
                    delegate = new OpenHelperDelegate(context, name, localFrameworkDatabases, callback);
                } else {
                    File noBackupFile = new File(context.getNoBackupFilesDir(), name);
                    String filePath = noBackupFile.getAbsolutePath();
                    delegate = new OpenHelperDelegate(context, filePath, localFrameworkDatabases, callback);
                }
                delegate.setWriteAheadLoggingEnabled(writeAheadEnabled);
            }
            return delegate;
        }
    }
}
