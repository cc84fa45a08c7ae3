/* Stand-in for the minified vision Detector: detects in a frame and hands a camera's frames to its processor. */
package b.c.b.a.o;

import android.util.SparseArray;

public abstract class b_2<T> {
    private b_3<T> processor;

    public abstract boolean a();

    public abstract SparseArray<T> a(c_2 frame);

    public void a(b_3<T> processor) {
        this.processor = processor;
    }

    // A frame from the camera: its detections go to the processor.
    public void b(c_2 frame) {
        SparseArray<T> found = a(frame);
        if (processor != null) {
            processor.a(new a_2<T>(found));
        }
    }

    public static class a_2<T> {
        public final SparseArray<T> a;

        public a_2(SparseArray<T> a) {
            this.a = a;
        }
    }

    public interface b_3<T> {
        void a(a_2<T> detections);

        void a();
    }
}
