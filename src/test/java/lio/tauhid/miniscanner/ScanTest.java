/*
 * Robolectric tests of the three scan screens. A picture is written as a PNG to the cache
 * directory and its path is put in the camera.picture property, which tearDown clears after each
 * test. Surface callbacks are called by hand, permission results are delivered directly, and the
 * main looper is idled so posted results land before the assertions.
 */
package lio.tauhid.miniscanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;

import app.dialog.ScanDialogs;
import com.github.clans.fab.FloatingActionMenu;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    /**
     * Two blocks, each ending in a newline, matching the text processor's one-line-per-block
     * output.
     */
    static final String TEXT = "HELLO WORLD\nSECOND BLOCK\n";

    @Before
    public void setUp() {
        // MainActivity's setup assigns the static database that copy and save write to, so it runs
        // before every test.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void tearDown() {
        System.clearProperty("camera.picture");
    }

    static void idle() {
        // Runs tasks posted to the main looper, such as the text view updates that the processors
        // post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * The height is ten text sizes. Block i is drawn at baseline size*(3+4i): with size 60, the
     * two lines sit at 180 and 420 in a 600 px tall image, indented by 60 px.
     */
    static Bitmap text(int width, int size) {
        Bitmap b = Bitmap.createBitmap(width, size * 10, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(size);
        String[] blocks = TEXT.split("\n");
        for (int i = 0; i < blocks.length; i++) c.drawText(blocks[i], size, size * (3 + 4 * i), p);
        return b;
    }

    static Bitmap codes(String... values) throws Exception {
        // Each code takes 450 px of width, plus a 50 px margin. Two codes give a 950 by 500 image
        // with the codes at x 50 and 500, both at y 50.
        int w = 450 * values.length + 50;
        int[] px = new int[w * 500];
        Arrays.fill(px, Color.WHITE);
        for (int k = 0; k < values.length; k++) {
            BitMatrix m = new QRCodeWriter().encode(values[k], BarcodeFormat.QR_CODE, 400, 400);
            // Only dark modules are copied. An empty list of values gives a plain white 50 by 500
            // image.
            for (int y = 0; y < 400; y++)
                for (int x = 0; x < 400; x++) if (m.get(x, y)) px[(50 + y) * w + 50 + 450 * k + x] = Color.BLACK;
        }
        return Bitmap.createBitmap(px, w, 500, Bitmap.Config.ARGB_8888);
    }

    static void camera(Bitmap picture) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        try (OutputStream out = new FileOutputStream(f)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The property stays set until tearDown, so a later camera call in the same test replaces
        // the picture.
        System.setProperty("camera.picture", f.getPath());
    }

    static ShadowActivity.PermissionsRequest surface(Activity a, SurfaceView view) {
        SurfaceHolder h = view.getHolder();
        // Calls surfaceCreated on every registered callback, as a real surface would, then returns
        // the last permission request the activity made.
        for (SurfaceHolder.Callback c : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(h);
        idle();
        return shadowOf(a).getLastRequestedPermission();
    }

    // Leaving a screen destroys its surface.
    static void leave(SurfaceView view) {
        for (SurfaceHolder.Callback c : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) c.surfaceDestroyed(view.getHolder());
    }

    static void granted(Activity a) {
        grant();
        // The permission is granted first, then a granted result with request code 1 is delivered;
        // the tests then expect the camera to be running.
        a.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
    }

    @Test
    public void qrScanShowsEveryCode() throws Exception {
        camera(codes("first code", "SECOND-42"));
        QrScanActivity a = Robolectric.buildActivity(QrScanActivity.class).setup().get();
        ShadowActivity.PermissionsRequest r = surface(a, a.surfaceView);
        assertEquals(1, r.requestCode);
        assertEquals(Manifest.permission.CAMERA, r.requestedPermissions[0]);
        // Before the grant, nothing has been read.
        assertEquals("", a.resultText.getText().toString());
        granted(a);
        String shown = a.resultText.getText().toString();
        // Either order is accepted, since the detector may report the two codes in either order.
        assertTrue(shown, shown.equals("first code\nSECOND-42\n") || shown.equals("SECOND-42\nfirst code\n"));
        leave(a.surfaceView);
        // A blank picture after a restart keeps the earlier result, because empty detections
        // change nothing.
        camera(codes());
        surface(a, a.surfaceView);
        assertEquals(shown, a.resultText.getText().toString());
        leave(a.surfaceView);
        // the camera that the screen left is free for the next one
        camera(codes("again"));
        QrScanActivity b = Robolectric.buildActivity(QrScanActivity.class).setup().get();
        surface(b, b.surfaceView);
        assertEquals("again\n", b.resultText.getText().toString());
        leave(b.surfaceView);
    }

    @Test
    public void liveTextScanStartsAndStops() throws Exception {
        camera(text(900, 60));
        CameraScanActivity a = Robolectric.buildActivity(CameraScanActivity.class).setup().get();
        assertEquals(1, surface(a, a.surfaceView).requestCode);
        assertEquals("", a.resultText.getText().toString());
        granted(a);
        assertEquals(TEXT, a.resultText.getText().toString());
        // The text is overwritten before pressing start, to show that the camera text is read
        // again.
        a.resultText.setText("old");
        a.startButton.performClick();
        idle();
        // Start hides itself and the spinner, and shows the stop button.
        assertEquals(View.GONE, a.startButton.getVisibility());
        assertEquals(View.GONE, a.spinKit.getVisibility());
        assertEquals(View.VISIBLE, a.stopButton.getVisibility());
        assertEquals(TEXT, a.resultText.getText().toString());
        // A blank picture leaves the last text in place.
        camera(codes());
        a.startButton.performClick();
        idle();
        assertEquals(TEXT, a.resultText.getText().toString());
        // Stopping relaunches the same screen and finishes this one.
        a.stopButton.performClick();
        assertEquals(CameraScanActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        leave(a.surfaceView);
        // the relaunched screen can start the camera that this one left
        a = Robolectric.buildActivity(CameraScanActivity.class).setup().get();
        a.startButton.performClick();
        leave(a.surfaceView);
        // a recognizer that is not operational leaves the screen with no camera to start
        a = Robolectric.buildActivity(CameraScanActivity.class).setup().get();
        // With no source, start must still swap the buttons without throwing.
        a.cameraSource = null;
        a.startButton.performClick();
        assertEquals(View.VISIBLE, a.stopButton.getVisibility());
    }

    static Intent asked(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, i.getAction());
        return i;
    }

    static void snap(Activity a, Intent asked, Bitmap photo, int result) throws Exception {
        // The capture intent must carry a content URI from the app's file provider; the photo is
        // written there before the result is returned.
        Uri uri = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.example.miniscanner.provider", uri.getAuthority());
        // A null photo leaves the target unwritten, to simulate a result that cannot be read.
        if (photo != null) try (OutputStream out = a.getContentResolver().openOutputStream(uri)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(asked, result, null);
        idle();
    }

    static Bitmap shown(ScanPhotoActivity a) {
        // The screen shows a BitmapDrawable, and its bitmap gives the width after processing.
        return ((BitmapDrawable) a.imageView.getDrawable()).getBitmap();
    }

    @Test
    public void photoScanReadsRotatesAndRetries() throws Exception {
        ScanPhotoActivity a = Robolectric.buildActivity(ScanPhotoActivity.class).setup().get();
        snap(a, asked(a), text(1800, 120), Activity.RESULT_OK);
        // The 1800 by 1200 photo is shown at 900 px wide, half its width.
        assertEquals(900, shown(a).getWidth());
        assertEquals(TEXT, a.resultText.getText().toString());
        assertEquals("Please click on rescan/rotate if not get expected result or retry", ShadowToast.getTextOfLatestToast());
        // Each rotate turns the image a quarter turn: the 900 by 600 image becomes 600 wide, then
        // 900 again but upside down, and no longer reads as the text.
        a.rotate(null);
        assertEquals(600, shown(a).getWidth());
        a.rotate(null);
        assertEquals(900, shown(a).getWidth());
        assertNotEquals(TEXT, a.resultText.getText().toString());
        a.resultText.setText("kept");
        // A cancelled retake keeps the previous text and image.
        a.tryAgain(null);
        snap(a, asked(a), text(600, 40), Activity.RESULT_CANCELED);
        assertEquals("kept", a.resultText.getText().toString());
        assertEquals(900, shown(a).getWidth());
    }

    @Test
    public void unreadablePhotoFails() throws Exception {
        ScanPhotoActivity a = Robolectric.buildActivity(ScanPhotoActivity.class).setup().get();
        // The camera reports OK, but no photo was written, so loading it fails.
        snap(a, asked(a), null, Activity.RESULT_OK);
        assertEquals("Failed to load Image", ShadowToast.getTextOfLatestToast());
        // no photo yet, nothing to rotate
        a.rotate(null);
        assertEquals(0, a.rotation);
    }

    static void menu(FloatingActionMenu m, EditText t) {
        t.setText("scanned");
        // Child 0 opens the menu, and each later child is one action. Child 1 copies, child 2
        // shows a dialog with a progress view, and the rest show a dialog with a close control.
        for (int i = 1; i < m.getChildCount(); i++) {
            m.getChildAt(0).performClick();
            assertEquals(View.VISIBLE, m.getChildAt(i).getVisibility());
            // Clearing the stored dialog and the toasts makes each action's own results the ones
            // that are checked.
            ScanDialogs.dialog = null;
            ShadowToast.reset();
            m.getChildAt(i).performClick();
            idle();
            // Choosing an action closes the menu, which hides its items.
            assertEquals(View.GONE, m.getChildAt(i).getVisibility());
            if (i == 1) {
                ClipboardManager cm = t.getContext().getSystemService(ClipboardManager.class);
                assertEquals("scanned", cm.getPrimaryClip().getItemAt(0).getText().toString());
                assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
            } else {
                assertTrue(ScanDialogs.dialog.isShowing());
                assertNotNull(ScanDialogs.dialog.findViewById(i == 2 ? R.id.progress : R.id.closeDialog));
            }
        }
    }

    @Test
    public void menuActionsReachDialogs() {
        QrScanActivity q = Robolectric.buildActivity(QrScanActivity.class).setup().get();
        menu(q.fabMenu, q.resultText);
        CameraScanActivity c = Robolectric.buildActivity(CameraScanActivity.class).setup().get();
        menu(c.fabMenu, c.resultText);
        ScanPhotoActivity p = Robolectric.buildActivity(ScanPhotoActivity.class).setup().get();
        menu(p.fabMenu, p.resultText);
    }
}
