/*
 * Adapts an Android SQLiteDatabase to the SupportDatabase interface. Transaction calls, execSQL
 * and close pass straight through. Queries go through rawQueryWithFactory with a
 * QueryCursorFactory, which lets the support query bind its own arguments instead of using a
 * selection array.
 */
package app.sqlite.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.widget.z_2;

import db.SupportDatabase;
import db.SupportQuery;

public final class FrameworkDatabase implements SupportDatabase {
    public final SQLiteDatabase database;
    /**
     * A shared empty array, so every query passes no selection arguments of its own.
     */
    public static final String[] NO_ARGS = new String[0];

    public FrameworkDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public final void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public final void close() {
        database.close();
    }

    public final void endTransaction() {
        database.endTransaction();
    }

    public final void execSQL(String sql) {
        database.execSQL(sql);
    }

    public final Cursor query(String sql) {
        // Wraps the plain SQL in a z_2 query so both overloads share one path.
        return query(new z_2(sql));
    }

    public final void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public final Cursor query(SupportQuery query) {
        QueryCursorFactory cursorFactory = new QueryCursorFactory(query, 0);
        String rawSql = query.getSql();
        String[] selectionArgs = NO_ARGS;
        // The null is the edit table name. The arguments are bound by cursorFactory when the
        // cursor is created.
        return database.rawQueryWithFactory(cursorFactory, rawSql, selectionArgs, null);
    }
}
