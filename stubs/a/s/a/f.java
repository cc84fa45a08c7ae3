/* Stand-in for the minified support statement: binds parameters by 1-based index. */
package a.s.a;

public interface f {
    void a(int index, long value);

    void a(int index, String value);
}
