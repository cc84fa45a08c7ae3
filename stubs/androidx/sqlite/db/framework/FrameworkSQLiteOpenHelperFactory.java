/* Stand-in for the FrameworkSQLiteOpenHelperFactory of androidx.sqlite: an open helper over SQLiteOpenHelper. */
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class FrameworkSQLiteOpenHelperFactory {
    public SupportSQLiteOpenHelper create(final SupportSQLiteOpenHelper.Configuration configuration) {
        final SQLiteOpenHelper helper = new SQLiteOpenHelper(configuration.context, configuration.name, null, configuration.callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                configuration.callback.onCreate(new FrameworkSQLiteDatabase(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int from, int to) {
                configuration.callback.onUpgrade(new FrameworkSQLiteDatabase(db), from, to);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int from, int to) {
                configuration.callback.onUpgrade(new FrameworkSQLiteDatabase(db), from, to);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                configuration.callback.onOpen(new FrameworkSQLiteDatabase(db));
            }
        };
        // Each call wraps the database in a new FrameworkSQLiteDatabase, while androidx reuses one
        // wrapper for the open database.
        return () -> new FrameworkSQLiteDatabase(helper.getWritableDatabase());
    }
}
