/* Stand-in for the vision text recognizer's engine: runs Debian's tesseract. */
package com.google.android.gms.internal.vision;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Runs the program as a separate process: recognize saves the bitmap as a temporary PNG, passes
 * its path and stdout, then deletes the file; a nonzero exit or an I/O failure gives null.
 */
public class TextRecognizerEngine {
    private final Context context;
    private final String program;

    public TextRecognizerEngine(Context context, String program) {
        this.context = context;
        this.program = program;
    }

    // Operational when tesseract runs.
    public boolean isOperational() {
        return run("--version") != null;
    }

    // The bitmap's text, or null when tesseract could not read it.
    public String recognize(Bitmap bitmap) {
        try {
            File png = File.createTempFile("frame", ".png", context.getCacheDir());
            try {
                try (OutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                return run(png.getPath(), "stdout");
            } finally {
                png.delete();
            }
        } catch (IOException e) {
            return null;
        }
    }

    private String run(String... args) {
        String[] command = new String[args.length + 1];
        command[0] = program;
        System.arraycopy(args, 0, command, 1, args.length);
        try {
            Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            return process.waitFor() == 0 ? out : null;
        } catch (IOException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }
}
