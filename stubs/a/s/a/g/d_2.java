/* Stand-in for the minified framework open-helper factory: an open helper over SQLiteOpenHelper. */
package a.s.a.g;

import a.s.a.c_2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class d_2 {
    public c_2 a(final c_2.b_2 configuration) {
        final SQLiteOpenHelper helper = new SQLiteOpenHelper(configuration.a, configuration.b, null, configuration.c.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                configuration.c.a(new a_2(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int from, int to) {
                configuration.c.a(new a_2(db), from, to);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int from, int to) {
                configuration.c.a(new a_2(db), from, to);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                configuration.c.b(new a_2(db));
            }
        };
        return () -> new a_2(helper.getWritableDatabase());
    }
}
