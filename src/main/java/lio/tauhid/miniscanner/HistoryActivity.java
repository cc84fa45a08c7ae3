/*
 * Lists every saved scan in a vertical RecyclerView through HistoryAdapter. The rows are read
 * once, synchronously, in onCreate from the static database that MainActivity builds, so that
 * database must exist before this screen opens.
 */
package lio.tauhid.miniscanner;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.HistoryAdapter;
import app.history.HistoryDao;
import app.history.HistoryEntry;

import java.util.List;

public class HistoryActivity extends Activity {

    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate and setContentView so that the inflated views use
        // it.
        setTheme(R.style.AppTheme_History);
        super.onCreate(savedInstanceState);


        setTitle("Scanned History");

        setContentView(R.layout.activity_history);

        recyclerView = findViewById(R.id.list);

        HistoryDao historyDao = MainActivity.database.getHistoryDao();

        List<HistoryEntry> historyData = historyDao.getAll();

        HistoryAdapter historyAdapter = new HistoryAdapter(this, historyData);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(historyAdapter);
        // An empty table still gets an empty adapter; the toast only tells the user there is
        // nothing to show.
        if (historyData.size() == 0)
            Toast.makeText(this, "No history found", Toast.LENGTH_LONG).show();
    }
}
