/* Stand-in for the vision BarcodeDetector: the codes in a frame's bitmap, decoded by ZXing. */
package com.google.android.gms.vision.barcode;

import android.util.SparseArray;

import com.google.android.gms.internal.vision.BarcodeDetectorEngine;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.zxing.Result;

public class BarcodeDetector extends Detector<Barcode> {
    private final BarcodeDetectorEngine engine;

    public BarcodeDetector(BarcodeDetectorEngine engine) {
        this.engine = engine;
    }

    @Override
    public boolean isOperational() {
        return true;
    }

    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        SparseArray<Barcode> codes = new SparseArray<>();
        // Only the frame's bitmap is read, while the real detector also takes frames given as
        // imageData.
        for (Result result : engine.decode(frame.bitmap)) {
            Barcode code = new Barcode();
            code.displayValue = result.getText();
            codes.append(codes.size(), code);
        }
        return codes;
    }
}
