/* Stand-in for the vision barcode detector's options: the formats asked for. */
package com.google.android.gms.internal.vision;

public class BarcodeDetectorOptions {
    public int formats;
}
