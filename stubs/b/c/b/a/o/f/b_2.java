/* Stand-in for the minified vision TextBlock: its text. */
package b.c.b.a.o.f;

public class b_2 {
    private final String text;

    public b_2(String text) {
        this.text = text;
    }

    public String a() {
        return text;
    }
}
