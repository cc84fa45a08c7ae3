/*
 * Live camera text scanning screen. onCreate builds a text recognizer and, when it is operational,
 * a back-camera CameraSource whose frame processor passes frames to that recognizer, which sends
 * its results to a CameraTextProcessor. The surface callback and the permission result both go
 * through CameraSurfaceCallback, while startClick starts the source directly. stopClick ends a
 * scan by replacing this screen with a fresh copy. The floating menu actions pass the text in
 * resultText to ScanDialogs and close the menu.
 */
package lio.tauhid.miniscanner;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.scanner.core.CameraSurfaceCallback;
import app.scanner.core.CameraTextProcessor;
import app.dialog.ScanDialogs;

import com.github.clans.fab.FloatingActionMenu;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.internal.vision.TextRecognizerEngine;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.text.TextRecognizer;

public class CameraScanActivity extends Activity {

    //Creating variables
    public SurfaceView surfaceView;
    public FloatingActionMenu fabMenu;
    public EditText resultText;
    public CameraSource cameraSource;
    public TextRecognizer detector;

    public ImageView startButton;
    public ImageView stopButton;
    public SpinKitView spinKit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Location of layout file
        setContentView(R.layout.activity_camera_scan);

        //Calling of layout elements
        surfaceView = findViewById(R.id.surfaceView);
        resultText = findViewById(R.id.resultText);
        startButton = findViewById(R.id.start);
        stopButton = findViewById(R.id.stop);
        spinKit = findViewById(R.id.spin_kit);
        fabMenu = findViewById(R.id.fabMenu);


        //Creating Text recognizer
        TextRecognizer.Builder builder = new TextRecognizer.Builder(this);
        TextRecognizerEngine recognizerImpl = new TextRecognizerEngine(builder.context, builder.program);
        detector = new TextRecognizer(recognizerImpl);

        // When the recognizer can't run, neither a camera source nor a surface callback is set up,
        // and cameraSource stays null.
        if (detector.isOperational()){
            // Camera Action
            TextRecognizer cameraDetector = detector;
            CameraSource source = new CameraSource();
            if (cameraDetector == null) {
                throw new IllegalArgumentException("No detector supplied.");
            }
            source.context = this;
            source.facing = CameraSource.CAMERA_FACING_BACK;
            // A requested size of 900 by 800, not a guaranteed one.
            source.requestedPreviewWidth = 900;
            source.requestedPreviewHeight = 800;
            source.autoFocusEnabled = true;
            // Ties this source to the recognizer, so frames reach the detector only while the
            // source is running.
            source.frameProcessor = source.new FrameProcessingRunnable(cameraDetector);

            cameraSource = source;

            // The camera needs a preview surface, so this callback acts once the surface has been
            // created.
            surfaceView.getHolder().addCallback(new CameraSurfaceCallback(this));
        }
        // The processor is set on every path, including when the recognizer is not operational.
        detector.setProcessor(new CameraTextProcessor(this));
    }

    /// Button Actions
    public void startClick(View view) {
        // Swaps the start button for the stop button and hides the spinner before capture begins.
        startButton.setVisibility(View.GONE);
        stopButton.setVisibility(View.VISIBLE);
        spinKit.setVisibility(View.GONE);

        // cameraSource is assigned only inside the detector.isOperational() branch of onCreate.
        if (cameraSource != null) {
            cameraSource.start();
        }
    }

    public void stopClick(View view) {
        startButton.setVisibility(View.VISIBLE);
        stopButton.setVisibility(View.GONE);


        // Opening a new instance and finishing this one discards the camera source, recognizer and
        // shown text, leaving a fresh screen ready to start.
        Intent feedback = new Intent(this, CameraScanActivity.class);
        startActivity(feedback);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Once the camera permission asked for in surfaceCreated is granted, the camera starts.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The surface already exists and will not report creation again, so surfaceCreated is
            // called directly on the current holder through a new callback.
            new CameraSurfaceCallback(this).surfaceCreated(surfaceView.getHolder());
        }
    }

    public void backToHome(View view) {
        // Leaves the same way the system back button does.
        onBackPressed();
    }

    public void copyToClip(View view) {
        // Copies the field's current content, including any edits the user typed, then closes the
        // menu with animation.
        ScanDialogs.copyText(resultText.getText().toString(),this);
        fabMenu.close(true);
    }

    public void proVersion(View view) {
        ScanDialogs.showProVersionDialog(this);
        fabMenu.close(true);
    }

    public void saveAsTxt(View view) {
        ScanDialogs.saveToFile(resultText.getText().toString(),this);
        fabMenu.close(true);
    }

}
