/* Stand-in for the minified Room insertion adapter: the shared insert statement. */
package a.q;

public abstract class c_2<T> extends l {
    public c_2(h database) {
        super(database);
    }
}
