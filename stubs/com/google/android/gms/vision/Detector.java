/* Stand-in for the vision Detector: detects in a frame and hands a camera's frames to its processor. */
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {
    private Processor<T> processor;

    public abstract boolean isOperational();

    public abstract SparseArray<T> detect(Frame frame);

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    // A frame from the camera: its detections go to the processor.
    public void receiveFrame(Frame frame) {
        SparseArray<T> found = detect(frame);
        // Without a processor the detections are dropped, while the real Detector throws
        // IllegalStateException.
        if (processor != null) {
            processor.receiveDetections(new Detections<T>(found));
        }
    }

    public static class Detections<T> {
        private final SparseArray<T> detectedItems;

        public Detections(SparseArray<T> detectedItems) {
            this.detectedItems = detectedItems;
        }

        public SparseArray<T> getDetectedItems() {
            return detectedItems;
        }
    }

    public interface Processor<T> {
        void receiveDetections(Detections<T> detections);

        void release();
    }
}
