/* Stand-in for the FrameworkSQLiteStatement of androidx.sqlite: a SQLiteStatement. */
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public class FrameworkSQLiteStatement implements SupportSQLiteStatement {
    public final SQLiteStatement mDelegate;

    public FrameworkSQLiteStatement(SQLiteStatement delegate) {
        mDelegate = delegate;
    }

    @Override
    public void bindLong(int index, long value) {
        mDelegate.bindLong(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        // A null string is bound as NULL in this stub; androidx passes it on to SQLiteStatement,
        // which throws.
        if (value == null) {
            mDelegate.bindNull(index);
        } else {
            mDelegate.bindString(index, value);
        }
    }

    @Override
    public int executeUpdateDelete() {
        return mDelegate.executeUpdateDelete();
    }
}
