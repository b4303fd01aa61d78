/*
 * A ProgramBinder for an SQLiteStatement that can also run the statement for UPDATE or DELETE,
 * returning the number of rows affected.
 */
package app.sqlite.framework;

import android.database.sqlite.SQLiteStatement;

public final class StatementBinder extends ProgramBinder {
    public final SQLiteStatement statement;

    public StatementBinder(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    public final int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
