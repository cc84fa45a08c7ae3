/* Stand-in for the minified Room database base: an open helper's database, its transactions and queries. */
package a.q;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;
import android.os.Looper;

import java.util.List;

public abstract class h {
    /** Callbacks told when the tables are dropped; null when none were given. */
    public List<d_2> g;
    public a.s.a.c_2 helper;
    public boolean allowMainThreadQueries;

    public abstract a.s.a.c_2 a(a_2 configuration);

    public abstract f d();

    public void b(a_2 configuration) {
        helper = a(configuration);
        g = configuration.callbacks;
        allowMainThreadQueries = configuration.allowMainThreadQueries;
    }

    public void b() {
        if (!allowMainThreadQueries && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access the database on the main thread");
        }
    }

    // Opens the file on first use.
    public SQLiteDatabase db() {
        return ((a.s.a.g.a_2) helper.a()).b;
    }

    public void c() {
        db().beginTransaction();
    }

    public void k() {
        db().setTransactionSuccessful();
    }

    public void e() {
        db().endTransaction();
    }

    public Cursor a(j query, CancellationSignal signal) {
        return db().rawQuery(query.sql, query.args, signal);
    }

    public a.s.a.f a(String sql) {
        return new a.s.a.g.f(db().compileStatement(sql));
    }

    /** Journal mode: the framework's default, which AUTOMATIC resolves to. */
    public enum b_2 {
        AUTOMATIC;

        public b_2 a(Context context) {
            return this;
        }
    }

    /**
     * Migrations: none are registered. Inside MyAppData_Impl, a subclass, this type hides its import
     * of a.q.o.c_2 under the name c_2, so the table readers it calls are handed on from here.
     */
    public static class c_2 {
        public static List<a.q.o.c_2.c_3> a(Cursor cursor) {
            return a.q.o.c_2.a(cursor);
        }

        public static a.q.o.c_2.d_2 a(a.s.a.g.a_2 db, String name, boolean unique) {
            return a.q.o.c_2.a(db, name, unique);
        }
    }

    /** A callback of the database. */
    public interface d_2 {
        void b();
    }
}
