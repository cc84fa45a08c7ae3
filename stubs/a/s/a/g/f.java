/* Stand-in for the minified framework statement wrapper: a SQLiteStatement. */
package a.s.a.g;

import android.database.sqlite.SQLiteStatement;

public class f implements a.s.a.f {
    public final SQLiteStatement statement;

    public f(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void a(int index, long value) {
        statement.bindLong(index, value);
    }

    public void a(int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /** Executes the statement (an insert, update or delete); returns the number of rows changed. */
    public int a() {
        return statement.executeUpdateDelete();
    }
}
