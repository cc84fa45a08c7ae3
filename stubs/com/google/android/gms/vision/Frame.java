/* Stand-in for the vision Frame: a bitmap or image data with its size. */
package com.google.android.gms.vision;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class Frame {
    public final Metadata metadata = new Metadata();
    public ByteBuffer imageData;
    public Bitmap bitmap;

    public static class Metadata {
        public int width;
        public int height;
    }
}
