/* Stand-in for Room's RoomOpenHelper: creates the schema of a new file, validates it on opening, refuses a version change without a migration. */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class RoomOpenHelper {
    public final int version;
    public final Delegate delegate;
    public final boolean requireMigration;

    // The identity hashes are not checked; opening validates the schema itself.
    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash, String legacyHash) {
        version = delegate.version;
        this.delegate = delegate;
        requireMigration = configuration.requireMigration;
    }

    /** A new file. */
    public void onCreate(SupportSQLiteDatabase db) {
        delegate.createAllTables(db);
        delegate.onCreate(db);
    }

    /** A file of another version: no migration is ever registered. */
    public void onUpgrade(SupportSQLiteDatabase db, int from, int to) {
        if (requireMigration) {
            throw new IllegalStateException("No migration from version " + from + " to " + to);
        }
        delegate.dropAllTables(db);
        delegate.createAllTables(db);
    }

    /** An opened file: leftover triggers are dropped, then the schema is validated. */
    public void onOpen(SupportSQLiteDatabase db) {
        delegate.onPreMigrate(db);
        ValidationResult result = delegate.onValidateSchema(db);
        if (!result.isValid) {
            throw new IllegalStateException(result.expectedFoundMsg);
        }
    }

    /** The schema of the database. */
    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        public abstract void createAllTables(SupportSQLiteDatabase db);

        public abstract void dropAllTables(SupportSQLiteDatabase db);

        public abstract void onCreate(SupportSQLiteDatabase db);

        public abstract void onPreMigrate(SupportSQLiteDatabase db);

        public abstract ValidationResult onValidateSchema(SupportSQLiteDatabase db);
    }

    /** A validation result. */
    public static class ValidationResult {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public ValidationResult(boolean isValid, String expectedFoundMsg) {
            this.isValid = isValid;
            this.expectedFoundMsg = expectedFoundMsg;
        }
    }
}
