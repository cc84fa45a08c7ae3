/* Stand-in for the minified Room database configuration: what MainActivity hands to the database. */
package a.q;

import a.s.a.g.d_2;

import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public class a_2 {
    public final d_2 a;
    public final Context b;
    public final String c;
    public final List<h.d_2> callbacks;
    public final boolean allowMainThreadQueries;
    public final boolean requireMigration;

    // Migrations (none can be registered), journal mode (the framework's default), executors and
    // the options after requireMigration are not used.
    public a_2(Context context, String name, d_2 factory, h.c_2 migrations, List<h.d_2> callbacks,
               boolean allowMainThreadQueries, h.b_2 journalMode, Executor queryExecutor,
               Executor transactionExecutor, boolean multiInstanceInvalidation, boolean requireMigration,
               boolean allowDestructiveMigrationOnDowngrade, Set<Integer> migrationNotRequiredFrom,
               String copyFromAssetPath, File copyFromFile) {
        a = factory;
        b = context;
        c = name;
        this.callbacks = callbacks;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.requireMigration = requireMigration;
    }
}
