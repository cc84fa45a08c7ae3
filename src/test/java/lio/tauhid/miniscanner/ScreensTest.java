/*
 * Robolectric tests drive the app's screens through their views and shadows: the first-start
 * slides and the splash routing after them, the permission warning and its results, the home
 * buttons and popup menu, and saving text to a file. Helpers find a view by its text, click it and
 * drain the main looper, then turn the intent a screen started into a class to compare. Checks
 * read shared static state: ScanDialogs.dialog after each ScanDialogs call, and the history rows
 * in MainActivity.database.
 */
package lio.tauhid.miniscanner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.dialog.ScanDialogs;
import app.history.HistoryEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Order matters: homeAsksForPermissions compares the request with this array element by
     * element, and permissionResults passes this array back as the answered permissions.
     */
    static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * FIND_VIEWS_WITH_TEXT takes every view whose text contains the string, ignoring case, in tree
     * order. The first match is pressed, and when nothing matches get(0) throws, so the test fails
     * there.
     */
    static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        press(found.get(0));
    }

    static void press(View view) {
        view.performClick();
        // Anything the click listener posted to the main looper runs only once the looper is
        // idled, so checks made after press see it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A null intent, which getNextStartedActivity gives when nothing was started, or an intent
     * without a component throws NullPointerException here.
     */
    static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * setup() runs create, start, post-create, resume and visible, so what the activity shows
     * while starting, such as the permission warning, is already up when this returns.
     */
    static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static List<HistoryEntry> history() {
        return MainActivity.database.getHistoryDao().getAll();
    }

    @Test
    public void firstStartShowsSlidesThenHome() {
        // With no flag stored, the splash starts the slides during setup, so the intent can be
        // read without idling.
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent slides = shadowOf(splash).getNextStartedActivity();
        assertEquals(SliderActivity.class, classOf(slides));
        SliderActivity slider = Robolectric.buildActivity(SliderActivity.class, slides).setup().get();
        View root = slider.getWindow().getDecorView();
        assertEquals(3, slider.dotsLayout.getChildCount());
        click(root, "Next");
        assertEquals(1, slider.viewPager.getCurrentItem());
        assertEquals(3, slider.dotsLayout.getChildCount());
        // The dot of the current page, index 1, is drawn white.
        assertEquals(android.graphics.Color.WHITE, ((TextView) slider.dotsLayout.getChildAt(1)).getCurrentTextColor());
        click(root, "Next");
        // On the last slide, index 2, Next reads Start and Skip is hidden.
        assertEquals("Start", slider.nextButton.getText().toString());
        assertEquals(View.GONE, slider.skipButton.getVisibility());
        click(root, "Start");
        assertEquals(MainActivity.class, classOf(shadowOf(slider).getNextStartedActivity()));
        assertTrue(slider.isFinishing());
        // Key id set to 1 in my_shared_pref is the flag; getInt falls back to 0 when it was never
        // written.
        assertEquals(1, slider.getSharedPreferences("my_shared_pref", 0).getInt("id", 0));

        // A later start: splash, the loading screen, then home after 2 s.
        splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent loading = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoadingActivity.class, classOf(loading));
        Activity loadingScreen = Robolectric.buildActivity(LoadingActivity.class, loading).setup().get();
        // Advances the paused main looper by the 2 s the loading screen waits, so its delayed
        // start of home has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class, classOf(shadowOf(loadingScreen).getNextStartedActivity()));
    }

    @Test
    public void skipStoresTheFlagAndOpensHome() {
        SliderActivity slider = Robolectric.buildActivity(SliderActivity.class).setup().get();
        click(slider.getWindow().getDecorView(), "Skip");
        assertEquals(MainActivity.class, classOf(shadowOf(slider).getNextStartedActivity()));
        assertEquals(1, slider.getSharedPreferences("my_shared_pref", 0).getInt("id", 0));
    }

    @Test
    public void homeAsksForPermissions() {
        MainActivity activity = home();
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Warning!", shadowOf(warning).getTitle().toString());
        press(warning.getButton(AlertDialog.BUTTON_POSITIVE));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The positive button requests all three permissions under code 1, the code that
        // permissionResults treats as the answer.
        assertEquals(1, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);

        activity = home();
        press(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permissionResults() {
        MainActivity activity = home();
        // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED. Three grants under code 1 give the
        // toast and keep the screen open.
        activity.onRequestPermissionsResult(1, PERMISSIONS, new int[]{0, 0, 0});
        assertEquals("All permission granted, enjoy!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Under code 2 the answer is ignored, even when every permission is denied.
        activity.onRequestPermissionsResult(2, PERMISSIONS, new int[]{-1, -1, -1});
        assertFalse(activity.isFinishing());
        // One denial among three under code 1 finishes the screen.
        activity.onRequestPermissionsResult(1, PERMISSIONS, new int[]{0, 0, -1});
        assertTrue(activity.isFinishing());

        activity = home();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeMenuAndButtons() {
        MainActivity activity = home();
        View root = activity.getWindow().getDecorView();
        String[] buttons = {"Camera", "QR", "Photo", "History", "Help"};
        Class<?>[] screens = {CameraScanActivity.class, QrScanActivity.class, ScanPhotoActivity.class,
                HistoryActivity.class, SliderActivity.class};
        // getNextStartedActivity removes the intent it returns, so each check sees only the start
        // made by that button.
        for (int i = 0; i < buttons.length; i++) {
            click(root, buttons[i]);
            assertEquals(screens[i], classOf(shadowOf(activity).getNextStartedActivity()));
        }
        click(root, "Pro");
        ScanDialogs.dialog.findViewById(R.id.finishBtn).performClick();
        assertFalse(ScanDialogs.dialog.isShowing());

        // Items are chosen by calling the popup's click listener directly rather than by touching
        // the menu's views, so each handler runs at once.
        click(root, "Menu");
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        PopupMenu.OnMenuItemClickListener menu = shadowOf(popup).getOnMenuItemClickListener();
        // About opens a plain Dialog and Disclaimer opens an AlertDialog, which is why the two are
        // fetched through different shadows.
        menu.onMenuItemClick(popup.getMenu().findItem(R.id.about));
        Dialog about = ShadowDialog.getLatestDialog();
        about.findViewById(R.id.closeDialog).performClick();
        assertFalse(about.isShowing());
        menu.onMenuItemClick(popup.getMenu().findItem(R.id.disclaim));
        AlertDialog disclaimer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Disclaimer", shadowOf(disclaimer).getTitle().toString());
        press(disclaimer.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(disclaimer.isShowing());
        menu.onMenuItemClick(popup.getMenu().findItem(R.id.instruction));
        assertEquals(SliderActivity.class, classOf(shadowOf(activity).getNextStartedActivity()));
        menu.onMenuItemClick(popup.getMenu().findItem(R.id.proVer));
        ScanDialogs.dialog.findViewById(R.id.closeDialog).performClick();
        assertFalse(ScanDialogs.dialog.isShowing());
    }

    @Test
    public void saveWritesTextFileThenShowsSuccess() throws Exception {
        MainActivity activity = home();
        // The file and the history row are written before this call returns. They are checked
        // below before any idling, while the progress view still shows.
        ScanDialogs.saveToFile("saved text", activity);
        Dialog dialog = ScanDialogs.dialog;
        assertTrue(dialog.findViewById(R.id.progress).isShown());
        File folder = new File(Environment.getExternalStorageDirectory(), "Mini Scanner");
        // listFiles gives null when the folder is missing, which fails at files.length.
        File[] files = folder.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".txt"));
        assertEquals("saved text", new String(java.nio.file.Files.readAllBytes(files[0].toPath())));
        assertEquals("saved text", history().get(0).getResult());

        // After 2 s the dialog switches to its success layout, whose message ends with the folder
        // name.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout).getVisibility());
        assertTrue(((TextView) dialog.findViewById(R.id.responseTv)).getText().toString().endsWith("Mini Scanner"));
        dialog.findViewById(R.id.finishBtn).performClick();
        assertFalse(dialog.isShowing());

        // Back out of a second save and open About before its success view comes.
        ScanDialogs.saveToFile("again", activity);
        // The dialog is kept in a local before showAbout runs, so the check below reads the save
        // dialog whatever ScanDialogs.dialog holds later.
        dialog = ScanDialogs.dialog;
        dialog.cancel();
        ScanDialogs.showAbout(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout).getVisibility());
    }

    @Test
    public void saveThatCannotWriteShowsFailedDialog() throws Exception {
        MainActivity activity = home();
        // A plain file where the folder should be: the folder cannot be made, nor the file written.
        new File(Environment.getExternalStorageDirectory(), "Mini Scanner").createNewFile();
        ScanDialogs.saveToFile("lost text", activity);
        Dialog dialog = ScanDialogs.dialog;
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error:"));
        dialog.findViewById(R.id.closeBtn).performClick();
        assertFalse(dialog.isShowing());
    }
}
