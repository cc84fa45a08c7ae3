/*
 * Static helpers for the scanner's dialogs and for keeping a result: copying it to the clipboard,
 * writing it to a text file, and recording it in the history database. Each show method builds a
 * Dialog with a transparent window, sets a layout and shows it, storing it in the shared dialog
 * field. Both copyText and saveToFile call saveToHistory, so every copy or file save also adds a
 * history entry. saveToFile completes its dialog later through a FileSavedRunnable.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.history.HistoryDao;
import app.history.HistoryEntry;
import lio.tauhid.miniscanner.MainActivity;
import lio.tauhid.miniscanner.R;

/**
 * Dialog handler class
 */

public class ScanDialogs {
    /**
     * A single shared slot. Every show method overwrites it, so the close listeners act on the
     * most recently created dialog.
     */
    public static Dialog dialog;

    /**
     * SimpleDateFormat keeps mutable state, so these shared static formatters are fit for use from
     * a single thread only.
     */
    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");

    /**
     * Twelve-hour clock, with a dot between hours and minutes, followed by the AM/PM marker.
     */
    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("hh.mm aa");

    /**
     * Set again by saveToHistory at each save, so every entry carries the date and time of the
     * moment it is saved.
     */
    public static String currentDate = dateFormat.format(new Date());
    public static String currentTime = timeFormat.format(new Date());

    public static void saveToHistory(String result) {
        currentDate = dateFormat.format(new Date());
        currentTime = timeFormat.format(new Date());
        HistoryDao dao = MainActivity.database.getHistoryDao();
        HistoryEntry entry = new HistoryEntry(0, currentDate, currentTime, result);
        dao.insert(entry);
    }

    public static boolean saveToFile(String text, Context context) {
        dialog = new Dialog(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.custom_dialog);
        dialog.show();

        // The history entry is written before the file, so it is kept even when the write below
        // fails.
        saveToHistory(text);
        String scandHistory = Environment.getExternalStorageDirectory() + File.separator + "Mini Scanner";
        try {
            File path = new File(scandHistory);
            if (!path.exists()) {
                path.mkdirs();
            }
            // Date.toString has one-second resolution, so two saves within the same second reuse
            // one name. The false flag opens the file to overwrite rather than append.
            File file = new File(path, new Date().toString() + ".txt");
            try (FileWriter fileWriter = new FileWriter(file, false)) {
                fileWriter.append(text);
                fileWriter.flush();
            }

            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, normally the main thread. After 2000 ms, FileSavedRunnable swaps the
            // progress view for the success view.
            Handler handler = new Handler();
            handler.postDelayed(new FileSavedRunnable(path, dialog), 2000);

        } catch (IOException e) {
            // On an IOException the same dialog switches at once to the failed layout. Its close
            // button is wired to dismiss the shared dialog.
            dialog.setContentView(R.layout.custom_dialog_failed);
            Button closeBtnFailed = dialog.findViewById(R.id.closeBtn);
            closeBtnFailed.setOnClickListener(new CloseFailedDialogListener());
            Toast.makeText(context, "Error:" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        return true;
    }

    public static void showAbout(Context context) {


        dialog = new Dialog(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.about);
        dialog.show();

        ImageView close = dialog.findViewById(R.id.closeDialog);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Copies the text to the clipboard and saves it to the history.
     *
     * @param text This is the text/result to be copied
     */
    public static boolean copyText(String text, Context context) {
        ClipData clipboard = ClipData.newPlainText("text", text);
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(clipboard);
        saveToHistory(text);
        Toast.makeText(context, "Text Copied", Toast.LENGTH_LONG).show();
        return true;
    }

    /* Show pro version dialog*/
    public static void showProVersionDialog(Context context) {
        dialog = new Dialog(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.pro_version_dialog);
        dialog.show();
        Button finishBtn = dialog.findViewById(R.id.finishBtn);
        ImageView close = dialog.findViewById(R.id.closeDialog);
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
