/* Stand-in for Room's DatabaseConfiguration: what MainActivity hands to the database. */
package androidx.room;

import android.content.Context;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public class DatabaseConfiguration {
    /**
     * Typed as the framework factory, where the library's field takes any
     * SupportSQLiteOpenHelper.Factory.
     */
    public final FrameworkSQLiteOpenHelperFactory sqliteOpenHelperFactory;
    public final Context context;
    public final String name;
    public final List<RoomDatabase.Callback> callbacks;
    public final boolean allowMainThreadQueries;
    public final boolean requireMigration;

    // Migrations (none can be registered), journal mode (the framework's default), executors and
    // the options after requireMigration are not used.
    public DatabaseConfiguration(Context context, String name, FrameworkSQLiteOpenHelperFactory sqliteOpenHelperFactory,
                                 RoomDatabase.MigrationContainer migrationContainer, List<RoomDatabase.Callback> callbacks,
                                 boolean allowMainThreadQueries, RoomDatabase.JournalMode journalMode, Executor queryExecutor,
                                 Executor transactionExecutor, boolean multiInstanceInvalidation, boolean requireMigration,
                                 boolean allowDestructiveMigrationOnDowngrade, Set<Integer> migrationNotRequiredFrom,
                                 String copyFromAssetPath, File copyFromFile) {
        this.sqliteOpenHelperFactory = sqliteOpenHelperFactory;
        this.context = context;
        this.name = name;
        this.callbacks = callbacks;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.requireMigration = requireMigration;
    }
}
