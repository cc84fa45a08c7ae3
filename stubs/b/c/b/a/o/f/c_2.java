/* Stand-in for the minified vision TextRecognizer: tesseract reads a frame's bitmap, a block a paragraph. */
package b.c.b.a.o.f;

import android.content.Context;
import android.util.SparseArray;

import b.c.b.a.j.i.i;

public class c_2 extends b.c.b.a.o.b_2<b_2> {
    private final i tesseract;

    public c_2(i tesseract, Object unused) {
        this.tesseract = tesseract;
    }

    @Override
    public boolean a() {
        return tesseract.a();
    }

    @Override
    public SparseArray<b_2> a(b.c.b.a.o.c_2 frame) {
        SparseArray<b_2> blocks = new SparseArray<>();
        String text = tesseract.a(frame.c);
        if (text != null) {
            // Paragraphs are separated by blank lines.
            for (String paragraph : text.split("\n\\s*\n")) {
                if (!paragraph.trim().isEmpty()) {
                    blocks.append(blocks.size(), new b_2(paragraph.trim()));
                }
            }
        }
        return blocks;
    }

    public static class a_2 {
        public Context a;
        public String b = "/usr/bin/tesseract";

        public a_2(Context a) {
            this.a = a;
        }
    }
}
