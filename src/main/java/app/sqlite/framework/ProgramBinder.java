/*
 * Wraps an SQLiteProgram so prepared statements and queries can be closed and have values bound
 * through one type. Each bind call goes straight to the program, and StatementBinder extends it
 * for statements that can be executed.
 */
package app.sqlite.framework;

import android.database.sqlite.SQLiteProgram;

import java.io.Closeable;

public class ProgramBinder implements Closeable {
    public final SQLiteProgram program;

    public ProgramBinder(SQLiteProgram statement) {
        program = statement;
    }

    @Override
    public final void close() {
        program.close();
    }

    /**
     * Android's bind indexes start at 1, not 0.
     */
    public final void bindBlob(int index, byte[] value) {
        program.bindBlob(index, value);
    }

    public final void bindDouble(int index, double value) {
        program.bindDouble(index, value);
    }

    public final void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    public final void bindNull(int index) {
        program.bindNull(index);
    }

    /**
     * The parameter order is value first and then index, the reverse of the other bind methods and
     * of the underlying call.
     */
    public final void bindString(String value, int index) {
        program.bindString(index, value);
    }
}
