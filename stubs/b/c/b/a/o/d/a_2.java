/* Stand-in for the minified vision Barcode: its value. */
package b.c.b.a.o.d;

public class a_2 {
    public String c;
}
