/*
 * Reads, adds and removes rows of tbl_history on a Room database, mapping each row to a
 * HistoryEntry of id, date, time and text. The constructor sets up one insertion adapter and one
 * deletion adapter, each with fixed SQL from createQuery. insert and delete each acquire their
 * adapter's statement, bind values, run it inside a transaction and then hand the statement back.
 * getAll runs its own select and closes the cursor itself. Each of the three data methods calls
 * assertNotMainThread before it touches the database.
 */
package app.history;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/*
Data Access Object implementation for the tbl_history table.
 */
public final class HistoryDao_Impl implements HistoryDao {
    /**
     * Database the adapters compile their statements against, and whose transactions wrap each
     * write.
     */
    public final RoomDatabase database;
    /**
     * Holds the INSERT statement; insert borrows it with acquire and must release it on every
     * path.
     */
    public final EntityInsertionAdapter<HistoryEntry> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<HistoryEntry> deletionAdapter;

    /**
     * Stores the entry as a new row; an id of 0 leaves the id to the database.
     */
    public void insert(HistoryEntry history) {
        database.assertNotMainThread();
        // The transaction commits only if setTransactionSuccessful is reached, so any exception
        // below makes endTransaction in finally roll the insert back.
        database.beginTransaction();
        try {
            SupportSQLiteStatement statement = insertionAdapter.acquire();
            try {
                // binds id, date, time and text in the order of the insert's columns
                statement.bindLong(1, history.getId());
                statement.bindString(2, history.getFullDate());
                statement.bindString(3, history.getTime());
                statement.bindString(4, history.getResult());
            } catch (Throwable e) {
                // Releasing before rethrowing keeps the adapter's statement usable by the next
                // call; the success path releases it after executing.
                insertionAdapter.release(statement);
                throw e;
            }
            try {
                // With an id of 0, nullif turns the first value into NULL, so SQLite assigns a new
                // row id. Any other id is stored as given, and if it clashes with an existing row,
                // INSERT OR ABORT makes this call throw.
                statement.executeUpdateDelete();
            } catch (Throwable e) {
                insertionAdapter.release(statement);
                throw e;
            }
            insertionAdapter.release(statement);
            // Marks the work as done so that endTransaction in finally commits it.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void delete(HistoryEntry history) {
        database.assertNotMainThread();
        // Same pattern as insert: the delete commits only when setTransactionSuccessful is
        // reached.
        database.beginTransaction();
        try {
            SupportSQLiteStatement statement = deletionAdapter.acquire();
            try {
                // binds the id of the row to delete
                statement.bindLong(1, history.getId());
            } catch (Throwable e) {
                // If binding fails, the statement is passed back to deletionAdapter before the
                // error is rethrown.
                deletionAdapter.release(statement);
                throw e;
            }
            try {
                // Deleting an id that has no row changes nothing and raises no error; only the
                // entry's id takes part.
                statement.executeUpdateDelete();
            } catch (Throwable e) {
                deletionAdapter.release(statement);
                throw e;
            }
            deletionAdapter.release(statement);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /*
        Select all history queries.
    */
    public List<HistoryEntry> getAll() {
        // The query has no arguments, so the count is 0; it is released in finally after the
        // cursor is closed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from tbl_history", 0);
        database.assertNotMainThread();
        Cursor cursor = database.query(query, null);
        List<HistoryEntry> list;
        try {
            // Columns are looked up by name, and a missing one throws before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            // Sizing the list to the row count avoids regrowth while copying; an empty table
            // yields an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The cursor starts before the first row, so moveToNext visits each row once and
                // stops after the last.
                int id = cursor.getInt(idIndex);
                String date = cursor.getString(dateIndex);
                String time = cursor.getString(timeIndex);
                String text = cursor.getString(textIndex);
                list.add(new HistoryEntry(id, date, time, text));
            }
        } finally {
            // Closing and releasing in finally frees the cursor and the pooled query even when
            // reading a row throws.
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * Builds both adapters on the given database; each adapter takes its SQL from its createQuery.
     */
    public HistoryDao_Impl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<HistoryEntry>(database) {
            @Override
            public String createQuery() {
                // Values are bound by position 1 to 4 in this column order, which insert follows.
                return "INSERT OR ABORT INTO `tbl_history` (`id`,`date`,`time`,`text`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter<HistoryEntry>(database) {
            @Override
            public String createQuery() {
                // Matches on the primary key only; the entry's other fields are not used.
                return "DELETE FROM `tbl_history` WHERE `id` = ?";
            }
        };
    }
}
