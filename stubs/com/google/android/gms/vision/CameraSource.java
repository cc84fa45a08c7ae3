/* Stand-in for the vision CameraSource: the device's picture is the image file that the system property camera.picture names. */
package com.google.android.gms.vision;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraSource {
    public static final int CAMERA_FACING_BACK = 0;

    public Context context;
    public int facing;
    public int requestedPreviewWidth;
    public int requestedPreviewHeight;
    public boolean autoFocusEnabled;
    public FrameProcessingRunnable frameProcessor;

    // The device has one camera: a source holds it from its start until it stops.
    private static CameraSource device;

    // Each start hands the picture, if there is one, to the detector as a frame.
    public void start() {
        if (device != null && device != this) {
            throw new RuntimeException("Fail to connect to camera service");
        }
        device = this;
        String path = System.getProperty("camera.picture");
        Bitmap picture = path == null ? null : BitmapFactory.decodeFile(path);
        if (picture == null) {
            return;
        }
        Frame frame = new Frame();
        frame.bitmap = picture;
        frame.metadata.width = picture.getWidth();
        frame.metadata.height = picture.getHeight();
        // The picture reaches the detector once, on the calling thread, while the real
        // CameraSource keeps feeding preview frames from its own thread.
        frameProcessor.process(frame);
    }

    public void start(SurfaceHolder holder) throws IOException {
        start();
    }

    // Stops the camera, so that another source can start it.
    public void stop() {
        if (device == this) {
            device = null;
        }
    }

    public class FrameProcessingRunnable {
        private final Detector<?> detector;

        public FrameProcessingRunnable(Detector<?> detector) {
            this.detector = detector;
        }

        void process(Frame frame) {
            detector.receiveFrame(frame);
        }
    }
}
