/* Stand-in for the minified Room shared statement: compiled once, reused while not in use. */
package a.q;

import a.s.a.f;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class l {
    /** Set while the shared statement is in use. */
    public final AtomicBoolean a = new AtomicBoolean(false);
    public final h database;
    public f c;

    public l(h database) {
        this.database = database;
    }

    public abstract String c();

    public f a() {
        if (!a.compareAndSet(false, true)) {
            return database.a(c());
        }
        if (c == null) {
            c = database.a(c());
        }
        return c;
    }

    public void a(f statement) {
        if (statement == c) {
            a.set(false);
        }
    }
}
