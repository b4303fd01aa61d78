// Stand-in for AndroidX sqlite's SupportSQLiteQuery: the SQL text and how it binds its arguments.
package db;

import app.sqlite.framework.ProgramBinder;

public interface SupportQuery {
    void bindTo(ProgramBinder binder);
}
