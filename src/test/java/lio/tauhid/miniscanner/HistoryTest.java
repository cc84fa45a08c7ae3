/*
 * Robolectric tests of the scan history: the database MainActivity builds, the rejection of a
 * wrong version or table shape, the entries that copy and save add, and how HistoryActivity's list
 * shows, re-saves and deletes them. Each test sets up MainActivity first, because the helpers
 * reach the database through its static field. As the expected strings show, ids keep rising after
 * deletions.
 */
package lio.tauhid.miniscanner;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ScanDialogs;
import app.history.HistoryEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import lio.tauhid.miniscanner.local_database.MyAppData_Impl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Setting up MainActivity assigns MainActivity.database, which every other helper reads.
     */
    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static RecyclerView history() {
        // Each call builds a fresh screen whose list reflects the table at that moment, so call it
        // after the inserts that should show.
        return Robolectric.buildActivity(HistoryActivity.class).setup().get().recyclerView;
    }

    static List<HistoryEntry> all() {
        return MainActivity.database.getHistoryDao().getAll();
    }

    static String stored() {
        List<String> rows = new ArrayList<>();
        // Formats each entry as id:text, for example [1:copied, 2:saved], so ids and order are
        // checked together with the text.
        for (HistoryEntry e : all()) rows.add(e.id + ":" + e.text);
        return rows.toString();
    }

    static void insert(String date, String time, String text) {
        // Id 0 lets the database assign the next id; the first insert into a fresh table gets 1.
        MainActivity.database.getHistoryDao().insert(new HistoryEntry(0, date, time, text));
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static String rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row becomes its time, short date and text, for example "10.15 AM 05-Mar alpha".
            rows.add(text(row, R.id.dateTv) + " " + text(row, R.id.monthDayTv) + " " + text(row, R.id.resultTv));
        }
        return rows.toString();
    }

    @Test
    public void mainActivityBuildsTheDatabaseAndRefusesAVersionChange() {
        main();
        assertTrue(MainActivity.database instanceof MyAppData_Impl);
        // opening the new file creates the table and passes validation
        assertEquals("[]", stored());
        // The file is opened directly to check the real columns. The stored version is then bumped
        // to 2, which the next MainActivity's database refuses on first use.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("mini_scanner_db");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, 0);
        assertEquals("[id, date, time, text]", Arrays.toString(db.rawQuery("SELECT * FROM tbl_history", null).getColumnNames()));
        db.setVersion(2);
        db.close();
        main();
        // The failure shows on the first query, not while MainActivity is being set up.
        assertThrows(IllegalStateException.class, HistoryTest::all);
    }

    @Test
    public void validationRefusesATableLackingAColumn() {
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("mini_scanner_db", 0, null);
        // A table without the text column, marked version 1, so only the schema check can reject
        // it.
        db.execSQL("CREATE TABLE tbl_history (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, date TEXT, time TEXT)");
        db.setVersion(1);
        db.close();
        main();
        IllegalStateException e = assertThrows(IllegalStateException.class, HistoryTest::all);
        // The message starts with the table name and reports what was found.
        assertTrue(e.getMessage(), e.getMessage().startsWith("tbl_history(") && e.getMessage().contains(" Found:"));
    }

    @Test
    public void copyAndSaveRecordTheirTextAtThatMoment() {
        MainActivity activity = main();
        // as if the class had loaded long before
        ScanDialogs.currentDate = ScanDialogs.currentTime = "stale";
        // The time is taken before and after the two calls because the minute may change in
        // between; an entry matching either value passes.
        String before = ScanDialogs.timeFormat.format(new Date());
        ScanDialogs.copyText("copied", activity);
        ScanDialogs.saveToFile("saved", activity);
        String after = ScanDialogs.timeFormat.format(new Date());
        assertEquals("[1:copied, 2:saved]", stored());
        for (HistoryEntry e : all()) {
            assertEquals(ScanDialogs.dateFormat.format(new Date()), e.date);
            assertTrue(e.time, e.time.equals(before) || e.time.equals(after));
        }
    }

    @Test
    public void historyListsEveryEntryOrToastsThatThereIsNone() {
        main();
        assertEquals(0, history().getChildCount());
        assertEquals("No history found", ShadowToast.getTextOfLatestToast());
        insert("05-Mar-2024", "10.15 AM", "alpha");
        insert("17-Oct-2023", "09.00 PM", "beta");
        // dateTv is set to the full date and then to the time
        assertEquals("[10.15 AM 05-Mar alpha, 09.00 PM 17-Oct beta]", rows(history()));
        // Only the first, empty screen showed a toast; the screen with entries showed none.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void rowDialogCopiesOrSavesAnewAndRemovesTheOldEntry() {
        main();
        insert("05-Mar-2024", "10.15 AM", "alpha");
        insert("17-Oct-2023", "09.00 PM", "beta");
        RecyclerView list = history();
        // Clicking a row's text opens a dialog that holds that entry's text.
        list.getChildAt(0).findViewById(R.id.resultTv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("alpha", ((TextView) dialog.findViewById(R.id.resultText)).getText().toString());
        dialog.findViewById(R.id.copyTv).performClick();
        // Copying from the dialog deletes alpha (id 1) and stores it anew as id 3, after beta.
        assertEquals("[2:beta, 3:alpha]", stored());
        list.getChildAt(1).findViewById(R.id.resultTv).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.saveTv).performClick();
        assertEquals("[3:alpha, 4:beta]", stored());
        // Saving leaves the dialog open; only finishBtn closes it.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.finishBtn).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deleteIconRemovesItsEntryAndNoOther() {
        main();
        insert("01-Jan-2024", "01.00 AM", "a");
        insert("02-Jan-2024", "02.00 AM", "b");
        insert("03-Jan-2024", "03.00 AM", "c");
        RecyclerView list = history();
        // Deletes b, id 2, the middle row.
        list.getChildAt(1).findViewById(R.id.delete).performClick();
        assertEquals("[1:a, 3:c]", stored());
        assertEquals("[01.00 AM 01-Jan a, 03.00 AM 03-Jan c]", rows(list));
        // the row that moved up deletes its own entry
        list.getChildAt(1).findViewById(R.id.delete).performClick();
        assertEquals("[1:a]", stored());
        assertEquals("[01.00 AM 01-Jan a]", rows(list));
    }
}
