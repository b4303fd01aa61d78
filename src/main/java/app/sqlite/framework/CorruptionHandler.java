/*
 * Handles SQLite's corruption report for a database connection. It first makes sure slot 0 of the
 * shared databases array wraps the reported connection, reusing the existing wrapper when it
 * already holds that exact connection. It then logs the path, closes the connection if it is open
 * and passes every affected file path to c0_2.b.
 */
package app.sqlite.framework;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import androidx.appcompat.widget.c0_2;

import java.util.List;

public final class CorruptionHandler implements DatabaseErrorHandler {
    public final c0_2 callback;
    public final FrameworkDatabase[] databases;

    public CorruptionHandler(c0_2 callback, FrameworkDatabase[] databases) {
        this.callback = callback;
        this.databases = databases;
    }

    @Override
    public final void onCorruption(SQLiteDatabase database) {
        FrameworkDatabase wrapper;
        FrameworkDatabase existing = databases[0];
        // Compares by identity, so a wrapper left in slot 0 for another connection is replaced and
        // the slot ends up tracking this one.
        if (existing == null || existing.database != database) {
            wrapper = new FrameworkDatabase(database);
            databases[0] = wrapper;
        }

        wrapper = databases[0];

        // Dereferences callback so that a null callback fails with NullPointerException before any
        // file is touched.
        callback.getClass();
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + wrapper.database.getPath());
        SQLiteDatabase sqliteDatabase = wrapper.database;
        // Delete the corrupted files, including any attached databases.
        if (sqliteDatabase.isOpen()) {
            List<Pair<String, String>> attached = null;
            try {
                try {
                    // A failure to list the attached databases is swallowed so that close still
                    // runs. attached then stays null and only the main path is handled.
                    attached = sqliteDatabase.getAttachedDbs();
                } catch (SQLiteException ignored) {
                }

                wrapper.close();
            } finally {
                // This runs even if close throws, so the paths are still passed on.
                if (attached != null) {
                    for (Pair<String, String> pair : attached) {
                        // pair.second is the file path of each attached database; the list also
                        // contains the main database.
                        c0_2.b((String) pair.second);
                    }

                } else {
                    c0_2.b(sqliteDatabase.getPath());
                }
            }
        } else {
            c0_2.b(sqliteDatabase.getPath());
        }
    }
}
