/* Stand-in for the minified vision BarcodeDetector: the codes in a frame's bitmap, decoded by ZXing. */
package b.c.b.a.o.d;

import android.util.SparseArray;

import b.c.b.a.j.i.k4;

import com.google.zxing.Result;

public class b_2 extends b.c.b.a.o.b_2<b.c.b.a.o.d.a_2> {
    private final k4 reader;

    public b_2(k4 reader, Object unused) {
        this.reader = reader;
    }

    @Override
    public boolean a() {
        return true;
    }

    @Override
    public SparseArray<b.c.b.a.o.d.a_2> a(b.c.b.a.o.c_2 frame) {
        SparseArray<b.c.b.a.o.d.a_2> codes = new SparseArray<>();
        for (Result result : reader.a(frame.c)) {
            b.c.b.a.o.d.a_2 code = new b.c.b.a.o.d.a_2();
            code.c = result.getText();
            codes.append(codes.size(), code);
        }
        return codes;
    }
}
