/* Stand-in for the minified Room open callback: creates the schema of a new file, validates it on opening, refuses a version change without a migration. */
package a.q;

public class i {
    public final int version;
    public final a_2 delegate;
    public final boolean requireMigration;

    // The identity hashes are not checked; opening validates the schema itself.
    public i(a.q.a_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        version = delegate.version;
        this.delegate = delegate;
        requireMigration = configuration.requireMigration;
    }

    /** A new file. */
    public void a(a.s.a.b_2 db) {
        delegate.a(db);
        delegate.c(db);
    }

    /** A file of another version: no migration is ever registered. */
    public void a(a.s.a.b_2 db, int from, int to) {
        if (requireMigration) {
            throw new IllegalStateException("No migration from version " + from + " to " + to);
        }
        delegate.b(db);
        delegate.a(db);
    }

    /** An opened file: leftover triggers are dropped, then the schema is validated. */
    public void b(a.s.a.b_2 db) {
        delegate.d(db);
        b_2 result = delegate.e(db);
        if (!result.valid) {
            throw new IllegalStateException(result.message);
        }
    }

    /** The schema: a creates, b drops, c follows creation, d cleans up, e validates. */
    public abstract static class a_2 {
        public final int version;

        public a_2(int version) {
            this.version = version;
        }

        public abstract void a(a.s.a.b_2 db);

        public abstract void b(a.s.a.b_2 db);

        public abstract void c(a.s.a.b_2 db);

        public abstract void d(a.s.a.b_2 db);

        public abstract b_2 e(a.s.a.b_2 db);
    }

    /** A validation result. */
    public static class b_2 {
        public final boolean valid;
        public final String message;

        public b_2(boolean valid, String message) {
            this.valid = valid;
            this.message = message;
        }
    }
}
