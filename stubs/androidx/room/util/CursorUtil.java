/* Stand-in for Room's CursorUtil: a column's index by name. */
package androidx.room.util;

import android.database.Cursor;

public class CursorUtil {
    /** The column's index; an IllegalArgumentException naming the column when it is missing. */
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        // Looks up the plain name only; the library also tries the name wrapped in backticks
        // before throwing.
        return cursor.getColumnIndexOrThrow(name);
    }
}
