/* Stand-in for the SupportSQLiteDatabase of androidx.sqlite: what the open callback is given. */
package androidx.sqlite.db;

import android.database.Cursor;

public interface SupportSQLiteDatabase {
    void execSQL(String sql);

    Cursor query(String sql);

    Cursor query(String sql, Object[] bindArgs);
}
