package app.scanner.core;

import android.util.SparseArray;

import b.c.b.a.o.b_2;

import lio.tauhid.miniscanner.CameraScanActivity;

/**
 * Shows the text blocks that the camera's frames hold, a block a line, in the scan screen's resultText.
 */
public class CameraTextProcessor implements b_2.b_3<b.c.b.a.o.f.b_2> {

    private final CameraScanActivity activity;

    public CameraTextProcessor(CameraScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2.a_2<b.c.b.a.o.f.b_2> detections) {
        final SparseArray<b.c.b.a.o.f.b_2> blocks = detections.a;
        // An empty detection leaves the previous text in place.
        if (blocks.size() > 0) {
            activity.resultText.post(new Runnable() {
                @Override
                public void run() {
                    StringBuilder text = new StringBuilder();
                    for (int i = 0; i < blocks.size(); i++) {
                        text.append(blocks.valueAt(i).a() + "\n");
                    }
                    activity.resultText.setText(text.toString());
                }
            });
        }
    }

    @Override
    public void a() {

    }
}
