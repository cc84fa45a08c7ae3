/* Stand-in for the minified vision CameraSource: the device's picture is the image file that the system property camera.picture names. */
package b.c.b.a.o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.SurfaceHolder;

import java.io.IOException;

public class a_2 {
    public Context a;
    public int d;
    public int h;
    public int i;
    public boolean j;
    public b_2 n;

    // The device has one camera: a source holds it from its start until it stops.
    private static a_2 device;

    public a_2(Object unused) {
    }

    // Each start hands the picture, if there is one, to the detector as a frame.
    public void a() {
        if (device != null && device != this) {
            throw new RuntimeException("Fail to connect to camera service");
        }
        device = this;
        String path = System.getProperty("camera.picture");
        Bitmap picture = path == null ? null : BitmapFactory.decodeFile(path);
        if (picture == null) {
            return;
        }
        c_2 frame = new c_2(null);
        frame.c = picture;
        frame.a.a = picture.getWidth();
        frame.a.b = picture.getHeight();
        n.a(frame);
    }

    public void a(SurfaceHolder holder) throws IOException {
        a();
    }

    // Stops the camera, so that another source can start it.
    public void b() {
        if (device == this) {
            device = null;
        }
    }

    public class b_2 {
        private final b.c.b.a.o.b_2<?> detector;

        public b_2(b.c.b.a.o.b_2<?> detector) {
            this.detector = detector;
        }

        void a(c_2 frame) {
            detector.b(frame);
        }
    }
}
