/*
 * QR code scanning screen. onCreate builds a barcode detector limited to QR codes and, when it is
 * operational, a back-camera CameraSource that feeds it frames. A surface callback starts and
 * stops that source as the preview surface comes and goes. If the camera permission is missing,
 * surfaceCreated asks for it and the permission result starts the camera instead. Each batch of
 * detections is written into resultText on the UI thread, and the floating menu copies or saves
 * that text through ScanDialogs.
 */
package lio.tauhid.miniscanner;

import android.app.Activity;
import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import app.dialog.ScanDialogs;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.internal.vision.BarcodeDetectorEngine;
import com.google.android.gms.internal.vision.BarcodeDetectorOptions;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;

public class QrScanActivity extends Activity {

    public SurfaceView surfaceView;
    public FloatingActionMenu fabMenu;
    public EditText resultText;
    public CameraSource cameraSource;

    public BarcodeDetector detector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Location of layout file
        setContentView(R.layout.activity_qr_scan);


        //Calling of layout elements
        surfaceView = findViewById(R.id.surfaceView);
        resultText = findViewById(R.id.editText);
        fabMenu = findViewById(R.id.fabMenu);

        //Creating detector for barcode detection
        BarcodeDetectorOptions options = new BarcodeDetectorOptions();
        // Restricting formats to QR_CODE keeps other barcode types from being reported.
        options.formats = Barcode.QR_CODE;
        BarcodeDetectorEngine engine = new BarcodeDetectorEngine(this, options);

        detector = new BarcodeDetector(engine);

            // When the detector can't run, no camera source or surface callback is set up, so
            // cameraSource stays null and the preview stays empty.
            if (detector.isOperational()){
                // Camera Action
                BarcodeDetector cameraDetector = detector;
                CameraSource source = new CameraSource();
                if (cameraDetector == null) {
                    throw new IllegalArgumentException("No detector supplied.");
                }
                source.context = this;
                source.facing = CameraSource.CAMERA_FACING_BACK;
                source.requestedPreviewWidth = 900;
                source.requestedPreviewHeight = 800;
                source.autoFocusEnabled = true;
                // Frames reach the barcode detector only while this source is running.
                source.frameProcessor = source.new FrameProcessingRunnable(cameraDetector);

                cameraSource = source;

                surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                    @Override
                    public void surfaceCreated(SurfaceHolder holder) {
                        // Without the camera permission, the camera is not started. On Android 6.0
                        // and later the permission is requested with code 1, and
                        // onRequestPermissionsResult starts the camera once it is granted.
                        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                                requestPermissions(new String[] {Manifest.permission.CAMERA}, 1);
                            }
                            return;
                        }
                        try {
                            // Starts the preview on this view's holder; an IOException from
                            // opening the camera is only printed, which leaves the screen without
                            // a preview.
                            cameraSource.start(surfaceView.getHolder());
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
                        cameraSource.stop();
                    }
                });

        }

        // Shows the values of the detected barcodes
        Detector.Processor<Barcode> listener =
                new Detector.Processor<Barcode>() {
                    @Override
                    public void receiveDetections(Detector.Detections<Barcode> detections) {
                        // Batches with no items are ignored, so the last shown values stay until
                        // new codes are seen.
                        final SparseArray<Barcode> barcodes = detections.getDetectedItems();
                        if (barcodes.size() > 0) {
                            // receiveDetections is called from the camera source's frame thread,
                            // so the text update is posted to run on the view's UI thread.
                            resultText.post(new Runnable() {
                                @Override
                                public void run() {     // to show multiple value/ lines in EditText
                                    StringBuilder values = new StringBuilder();

                                    // The display value of each barcode goes on its own line, each
                                    // ending in a newline. For example, two codes give "A\nB\n", which
                                    // replaces all earlier text.
                                    for(int i=0;i<barcodes.size();i++){

                                        Barcode barcode;
                                        barcode = barcodes.valueAt(i);
                                        values.append(barcode.displayValue+"\n");

                                    }
                                    resultText.setText(values.toString());
                                }
                            });
                        }
                    }

                    @Override
                    public void release() {

                    }
                };

        // The processor is set on every path, even when no camera source exists to feed it frames.
        detector.setProcessor(listener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Once the camera permission asked for in surfaceCreated is granted, the camera starts.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                // surfaceCreated returned early before the permission was granted, so the camera
                // is started here on the existing surface.
                cameraSource.start(surfaceView.getHolder());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void backToHome(View view) {

        // Leaves the same way the system back button does.
        onBackPressed();
    }

    public void copyToClip(View view) {
        // Copies the field's current content, including user edits, then closes the menu with
        // animation.
        ScanDialogs.copyText(resultText.getText().toString(),this);
        fabMenu.close(true);
    }

    public void saveAsTxt(View view) {
        ScanDialogs.saveToFile(resultText.getText().toString(),this);
        fabMenu.close(true);
    }
}
