/* Stand-in for the minified Room query: SQL and its arguments. */
package a.q;

public class j {
    public final String sql;
    public final String[] args;

    public j(String sql, int argCount) {
        this.sql = sql;
        args = new String[argCount];
    }

    public static j a(String sql, int argCount) {
        return new j(sql, argCount);
    }

    /** Release: nothing is pooled. */
    public void b() {
    }
}
