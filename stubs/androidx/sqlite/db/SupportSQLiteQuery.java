// Stand-in for androidx.sqlite.db.SupportSQLiteQuery: how a query binds its arguments.
package androidx.sqlite.db;

import app.sqlite.framework.ProgramBinder;

public interface SupportSQLiteQuery {
    /**
     * This bindTo takes a ProgramBinder; the androidx method takes a SupportSQLiteProgram.
     */
    void bindTo(ProgramBinder binder);
}
