/* Stand-in for Room's EntityDeletionOrUpdateAdapter: the shared delete statement. */
package androidx.room;

/**
 * Holds only the shared statement; the library's class also binds an entity and runs the delete or
 * update through handle.
 */
public abstract class EntityDeletionOrUpdateAdapter<T> extends SharedSQLiteStatement {
    public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
        super(database);
    }
}
