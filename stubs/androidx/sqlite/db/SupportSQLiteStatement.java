/* Stand-in for the SupportSQLiteStatement of androidx.sqlite: binds parameters by 1-based index and runs. */
package androidx.sqlite.db;

public interface SupportSQLiteStatement {
    void bindLong(int index, long value);

    void bindString(int index, String value);

    /** Executes the statement (an insert, update or delete); returns the number of rows changed. */
    int executeUpdateDelete();
}
