/* Stand-in for the vision TextRecognizer: tesseract reads a frame's bitmap, a block a paragraph. */
package com.google.android.gms.vision.text;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.internal.vision.TextRecognizerEngine;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

public class TextRecognizer extends Detector<TextBlock> {
    private final TextRecognizerEngine engine;

    public TextRecognizer(TextRecognizerEngine engine) {
        this.engine = engine;
    }

    @Override
    public boolean isOperational() {
        return engine.isOperational();
    }

    @Override
    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        // Only the frame's bitmap is read, while the real recognizer also takes frames given as
        // imageData.
        String text = engine.recognize(frame.bitmap);
        if (text != null) {
            // Paragraphs are separated by blank lines.
            for (String paragraph : text.split("\n\\s*\n")) {
                if (!paragraph.trim().isEmpty()) {
                    blocks.append(blocks.size(), new TextBlock(paragraph.trim()));
                }
            }
        }
        return blocks;
    }

    public static class Builder {
        public Context context;
        public String program = "/usr/bin/tesseract";

        public Builder(Context context) {
            this.context = context;
        }
    }
}
