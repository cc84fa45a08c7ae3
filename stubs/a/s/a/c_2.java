/* Stand-in for the minified support open helper: hands out the opened database. */
package a.s.a;

import a.q.i;

import android.content.Context;

public interface c_2 {
    /** The writable database, opened (and created, validated or migrated) on first use. */
    a.s.a.b_2 a();

    /** What the helper opens: the file's name in the context and the callback that keeps its schema. */
    class b_2 {
        public final Context a;
        public final String b;
        public final i c;

        public b_2(Context a, String b, i c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }
}
