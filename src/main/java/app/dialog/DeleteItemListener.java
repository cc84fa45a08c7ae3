/*
 * Removes one history row when its delete icon is tapped. The entry is deleted from the database,
 * then from the adapter's shared list, and the RecyclerView is notified so the row animates out.
 */
package app.dialog;

import android.view.View;

import app.history.HistoryDao;
import app.history.HistoryEntry;
import lio.tauhid.miniscanner.MainActivity;

public class DeleteItemListener implements View.OnClickListener {

   public final HistoryAdapter adapter;
    public final int position;

    public DeleteItemListener(HistoryAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        HistoryDao dao = MainActivity.database.getHistoryDao();
        // Read the entry before the list removal, because afterwards the same position points at
        // the next row.
        HistoryEntry entry = adapter.items.get(position);
        dao.delete(entry);
        adapter.items.remove(position);
        adapter.notifyItemRemoved(position);
        // The rows below move up a place: bound again, their listeners carry their new positions.
        adapter.notifyItemRangeChanged(position, adapter.items.size() - position);
    }
}
