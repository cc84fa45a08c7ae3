/* Stand-in for Room's RoomDatabase: an open helper's database, its transactions and queries. */
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.List;

public abstract class RoomDatabase {
    /** Callbacks told when the tables are dropped; null when none were given. */
    public List<Callback> mCallbacks;
    public SupportSQLiteOpenHelper mOpenHelper;
    public boolean mAllowMainThreadQueries;

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    public abstract InvalidationTracker createInvalidationTracker();

    public void init(DatabaseConfiguration configuration) {
        mOpenHelper = createOpenHelper(configuration);
        mCallbacks = configuration.callbacks;
        mAllowMainThreadQueries = configuration.allowMainThreadQueries;
    }

    public void assertNotMainThread() {
        if (!mAllowMainThreadQueries && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access the database on the main thread");
        }
    }

    // Opens the file on first use.
    private SQLiteDatabase database() {
        return ((FrameworkSQLiteDatabase) mOpenHelper.getWritableDatabase()).mDelegate;
    }

    /**
     * Unlike the library, beginTransaction, query and compileStatement here never call
     * assertNotMainThread, so only callers that call it themselves are stopped on the main thread.
     */
    public void beginTransaction() {
        database().beginTransaction();
    }

    public void setTransactionSuccessful() {
        database().setTransactionSuccessful();
    }

    public void endTransaction() {
        database().endTransaction();
    }

    public Cursor query(RoomSQLiteQuery query, CancellationSignal signal) {
        return database().rawQuery(query.sql, query.args, signal);
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        return new FrameworkSQLiteStatement(database().compileStatement(sql));
    }

    /** Journal mode: the framework's default, which AUTOMATIC resolves to. */
    public enum JournalMode {
        AUTOMATIC;

        /**
         * Returns AUTOMATIC itself, where the library resolves it to TRUNCATE or
         * WRITE_AHEAD_LOGGING.
         */
        public JournalMode resolve(Context context) {
            return this;
        }
    }

    /** Migrations: none are registered. */
    public static class MigrationContainer {
    }

    /** A callback of the database. */
    public interface Callback {
        void onDestructiveMigration();
    }
}
