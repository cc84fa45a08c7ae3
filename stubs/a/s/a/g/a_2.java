/* Stand-in for the minified framework database wrapper: a SQLiteDatabase. */
package a.s.a.g;

import a.s.a.b_2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class a_2 implements b_2 {
    public final SQLiteDatabase b;

    public a_2(SQLiteDatabase b) {
        this.b = b;
    }

    public Cursor a(String sql) {
        return b.rawQuery(sql, null);
    }
}
