/* Stand-in for the minified barcode detector options: the formats asked for (256 is QR code). */
package b.c.b.a.j.i;

public class r2 {
    public int b;
}
