package lio.tauhid.miniscanner;

import a.b.k.l;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;

import app.dialog.ScanDialogs;

import b.c.b.a.j.i.k4;
import b.c.b.a.j.i.r2;

import com.github.clans.fab.FloatingActionMenu;

import java.io.IOException;

/**
 * Live barcode scan screen; each non-empty detection replaces the text in resultText.
 */
public class QrScanActivity extends l {

    public SurfaceView surfaceView;
    public FloatingActionMenu fabMenu;
    public EditText resultText;
    public b.c.b.a.o.a_2 cameraSource;

    public b.c.b.a.o.d.b_2 detector;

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
        r2 options = new r2();
        options.b = 256;
        k4 thOptions = new k4(this, options);

        detector = new b.c.b.a.o.d.b_2(thOptions, null);

            // cameraSource and the surface callback exist only when this check passes; the
            // listener below is attached either way.
            if (detector.a()){
                // Camera Action
                b.c.b.a.o.d.b_2 cameraDetector = detector;
                b.c.b.a.o.a_2 source = new b.c.b.a.o.a_2(null);
                if (cameraDetector == null) {
                    throw new IllegalArgumentException("No detector supplied.");
                }
                source.a = this;
                source.d = 0;
                source.h = 900;
                source.i = 800;
                source.j = true;
                source.n = source.new b_2(cameraDetector);

                cameraSource = source;

                surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                    @Override
                    public void surfaceCreated(SurfaceHolder holder) {
                        // Without camera permission, the source is not started. On API 23 and up,
                        // a request with code 1 is made instead.
                        if (a.i.e.a_2.a(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                                requestPermissions(new String[] {Manifest.permission.CAMERA}, 1);
                            }
                            return;
                        }
                        try {
                            // An IOException here is only printed, and nothing is shown to the
                            // user.
                            cameraSource.a(surfaceView.getHolder());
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
                        cameraSource.b();
                    }
                });

        }

        // Shows the values of the detected barcodes
        b.c.b.a.o.b_2.b_3<b.c.b.a.o.d.a_2> listener =
                new b.c.b.a.o.b_2.b_3<b.c.b.a.o.d.a_2>() {
                    @Override
                    public void a(b.c.b.a.o.b_2.a_2<b.c.b.a.o.d.a_2> detections) {
                        final SparseArray<b.c.b.a.o.d.a_2> barcodes = detections.a;
                        // An empty detection leaves the previous text in place.
                        if (barcodes.size() > 0) {
                            // post runs the update on resultText's UI thread, whichever thread
                            // calls this method.
                            resultText.post(new Runnable() {
                                @Override
                                public void run() {     // to show multiple value/ lines in EditText
                                    StringBuilder StringBuilder = new StringBuilder();

                                    // Field c of each barcode goes on its own line, each ending in
                                    // a newline. For example, two codes give "A\nB\n", which
                                    // replaces all earlier text.
                                    for(int i=0;i<barcodes.size();i++){

                                        b.c.b.a.o.d.a_2 barcode;
                                        barcode = barcodes.valueAt(i);
                                        StringBuilder.append(barcode.c+"\n");

                                    }
                                    resultText.setText(StringBuilder.toString());
                                }
                            });
                        }
                    }

                    @Override
                    public void a() {

                    }
                };

        detector.a(listener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Once the camera permission asked for in surfaceCreated is granted, the camera starts.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                cameraSource.a(surfaceView.getHolder());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void backToHome(View view) {

        onBackPressed();
    }

    public void copyToClip(View view) {
        ScanDialogs.copyText(resultText.getText().toString(),this);
        fabMenu.a(true);
    }

    public void saveAsTxt(View view) {
        ScanDialogs.saveToFile(resultText.getText().toString(),this);
        fabMenu.a(true);
    }
}
