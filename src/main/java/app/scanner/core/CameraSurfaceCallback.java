/*
 * Ties the scan screen's camera source to the lifetime of its preview surface. surfaceCreated
 * starts the source on the activity's surface view once the camera permission is held, and
 * surfaceDestroyed stops it, so each new surface restarts the camera.
 */
package app.scanner.core;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.SurfaceHolder;

import androidx.core.content.ContextCompat;

import lio.tauhid.miniscanner.CameraScanActivity;

import java.io.IOException;

/**
 * Starts the text scan screen's camera once its surface exists, or asks for the camera permission.
 */
public class CameraSurfaceCallback implements SurfaceHolder.Callback {

    /**
     * The screen's cameraSource and surfaceView are read anew on every callback, so a source
     * replaced after construction is still the one started and stopped.
     */
    private final CameraScanActivity activity;

    public CameraSurfaceCallback(CameraScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Without camera permission, the source is not started; on API 23 and up a request with
        // code 1 is made instead.
        if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.requestPermissions(new String[] {Manifest.permission.CAMERA}, 1);
            }
            return;
        }
        try {
            // Starts on the surface view's own holder, not the one passed in; a failed start is
            // only printed.
            activity.cameraSource.start(activity.surfaceView.getHolder());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Frees the camera; surfaceCreated starts it again.
        activity.cameraSource.stop();
    }
}
