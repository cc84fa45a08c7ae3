/* Plain stand-in for the ad request and its builder: carries nothing. */
package b.c.b.a.a;

public class d_2 {
    public d_2(a_2 builder, Object extra) {
    }

    public static class a_2 {
    }
}
