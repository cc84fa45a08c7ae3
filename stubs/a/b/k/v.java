/* Stand-in for the minified Room cursor helper: a column's index by name. */
package a.b.k;

import android.database.Cursor;

public class v {
    /** The column's index; an IllegalArgumentException naming the column when it is missing. */
    public static int a(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
