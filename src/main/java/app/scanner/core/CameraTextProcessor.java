/*
 * Receives text detections and posts a rebuilt result to the scan screen's text view, replacing
 * its contents whenever at least one block is found.
 */
package app.scanner.core;

import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.text.TextBlock;

import lio.tauhid.miniscanner.CameraScanActivity;

/**
 * Shows the text blocks that the camera's frames hold, a block a line, in the scan screen's resultText.
 */
public class CameraTextProcessor implements Detector.Processor<TextBlock> {

    private final CameraScanActivity activity;

    public CameraTextProcessor(CameraScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void receiveDetections(Detector.Detections<TextBlock> detections) {
        final SparseArray<TextBlock> blocks = detections.getDetectedItems();
        // An empty detection leaves the previous text in place.
        if (blocks.size() > 0) {
            // The text view is changed through post, so the update runs on the UI thread; the
            // blocks are read when the runnable runs.
            activity.resultText.post(new Runnable() {
                @Override
                public void run() {
                    StringBuilder text = new StringBuilder();
                    for (int i = 0; i < blocks.size(); i++) {
                        // Blocks come in the SparseArray's key order, and each ends in a newline:
                        // two blocks A and B give "A\nB\n".
                        text.append(blocks.valueAt(i).getValue() + "\n");
                    }
                    activity.resultText.setText(text.toString());
                }
            });
        }
    }

    @Override
    public void release() {

    }
}
