/* Stand-in for the SupportSQLiteOpenHelper of androidx.sqlite: hands out the opened database. */
package androidx.sqlite.db;

import android.content.Context;

import androidx.room.RoomOpenHelper;

public interface SupportSQLiteOpenHelper {
    /** The writable database, opened (and created, validated or migrated) on first use. */
    SupportSQLiteDatabase getWritableDatabase();

    /** What the helper opens: the file's name in the context and the callback that keeps its schema. */
    class Configuration {
        public final Context context;
        public final String name;
        /**
         * The callback is typed as RoomOpenHelper in this stub, while androidx.sqlite types it as
         * SupportSQLiteOpenHelper.Callback.
         */
        public final RoomOpenHelper callback;

        public Configuration(Context context, String name, RoomOpenHelper callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }
}
