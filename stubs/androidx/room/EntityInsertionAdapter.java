/* Stand-in for Room's EntityInsertionAdapter: the shared insert statement. */
package androidx.room;

/**
 * Holds only the shared statement; the library's class also binds an entity and runs the insert
 * through its insert methods.
 */
public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {
    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }
}
