/* Stand-in for the vision barcode detector's engine: ZXing finds every code of the asked format. */
package com.google.android.gms.internal.vision;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import com.google.zxing.multi.MultipleBarcodeReader;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

import java.util.Map;

/**
 * Decodes all barcodes in a bitmap with ZXing, using the QR multi-reader only when formats equals
 * QR_CODE and the generic reader otherwise; finding none gives an empty array.
 */
public class BarcodeDetectorEngine {
    private final BarcodeDetectorOptions options;

    public BarcodeDetectorEngine(Context context, BarcodeDetectorOptions options) {
        this.options = options;
    }

    public Result[] decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        MultipleBarcodeReader reader = options.formats == Barcode.QR_CODE ? new QRCodeMultiReader() : new GenericMultipleBarcodeReader(new MultiFormatReader());
        try {
            return reader.decodeMultiple(image, Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE));
        } catch (NotFoundException e) {
            return new Result[0];
        }
    }
}
