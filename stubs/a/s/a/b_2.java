/* Stand-in for the minified support database type: what the open callback is given. */
package a.s.a;

public interface b_2 {
}
