/*
 * Cursor factory that lets a SupportSQLiteQuery bind its own arguments into the SQLiteQuery that
 * Android compiles. It then returns a plain SQLiteCursor over it.
 */
package app.sqlite.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {
    public final int type;
    public final SupportSQLiteQuery query;

    public QueryCursorFactory(SupportSQLiteQuery query, int type) {
        this.type = type;
        this.query = query;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        // Both branches wrap the compiled query in a ProgramBinder and call bindTo, so the
        // arguments are in place before the cursor runs the query.
        switch (type) {
            case 0:
                ProgramBinder frameworkStmt = new ProgramBinder(query);
                this.query.bindTo(frameworkStmt);
                break;

            default:
                ProgramBinder statementBinder = new ProgramBinder(query);
                this.query.bindTo(statementBinder);
        }
        return new SQLiteCursor(masterQuery, editTable, query);
    }
}
