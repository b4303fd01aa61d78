// Stand-in for AndroidX sqlite's SupportSQLiteQuery: how a query binds its arguments.
package db;

import app.sqlite.framework.ProgramBinder;

public interface SupportQuery {
    void bindTo(ProgramBinder binder);
}
