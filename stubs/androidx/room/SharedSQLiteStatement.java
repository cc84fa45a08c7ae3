/* Stand-in for Room's SharedSQLiteStatement: compiled once, reused while not in use. */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSQLiteStatement {
    /** Set while the shared statement is in use. */
    public final AtomicBoolean mLock = new AtomicBoolean(false);
    public final RoomDatabase mDatabase;
    public SupportSQLiteStatement mStmt;

    public SharedSQLiteStatement(RoomDatabase database) {
        mDatabase = database;
    }

    public abstract String createQuery();

    /**
     * No main-thread check here, while the library's acquire calls assertNotMainThread first.
     */
    public SupportSQLiteStatement acquire() {
        if (!mLock.compareAndSet(false, true)) {
            return mDatabase.compileStatement(createQuery());
        }
        if (mStmt == null) {
            mStmt = mDatabase.compileStatement(createQuery());
        }
        return mStmt;
    }

    public void release(SupportSQLiteStatement statement) {
        if (statement == mStmt) {
            mLock.set(false);
        }
    }
}
