/* Stand-in for the minified Room deletion adapter: the shared delete statement. */
package a.q;

public abstract class b_2<T> extends l {
    public b_2(h database) {
        super(database);
    }
}
