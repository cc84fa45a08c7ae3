/* Stand-in for Room's RoomSQLiteQuery: SQL and its arguments. */
package androidx.room;

public class RoomSQLiteQuery {
    public final String sql;
    public final String[] args;

    public RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        // Arguments are held as strings only; the library binds each argument with its own type:
        // long, double, string or blob.
        args = new String[argCount];
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    /** Nothing is pooled. */
    public void release() {
    }
}
