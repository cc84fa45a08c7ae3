/* Stand-in for the minified vision Frame: a bitmap or image data with its size. */
package b.c.b.a.o;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class c_2 {
    public final b_2 a = new b_2();
    public ByteBuffer b_4;
    public Bitmap c;

    public c_2(Object unused) {
    }

    public static class b_2 {
        public int a;
        public int b;
    }
}
