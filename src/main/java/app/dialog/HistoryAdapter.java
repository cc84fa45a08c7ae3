/*
 * Shows saved history entries in a RecyclerView, with one scan_history row per entry in the items
 * list. Each bind attaches a ShowResultListener to the result text and a DeleteItemListener to the
 * delete icon, each carrying this adapter and the row's position at bind time. DeleteItemListener
 * edits items directly and then notifies this adapter. Tapping a result opens showResultDialog,
 * whose copy and save actions go through ScanDialogs and then delete the tapped entry from the
 * database.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.history.HistoryDao;
import app.history.HistoryEntry;
import lio.tauhid.miniscanner.MainActivity;
import lio.tauhid.miniscanner.R;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    /**
     * Shared with DeleteItemListener, which removes from it. getItemCount and binding read it
     * directly, so it must stay in step with the notifications the adapter has received.
     */
    public List<HistoryEntry> items;
    public Context context;

    public HistoryAdapter(Context context, List<HistoryEntry> items) {
        this.context =context;
        this.items = items;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView adds the
        // row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.scan_history, parent, false);
        return new HistoryViewHolder(v);
    }



    @Override
    public void onBindViewHolder(final HistoryViewHolder holder, final int position) {
        final HistoryEntry entry = items.get(position);


        holder.date.setText(entry.getFullDate());
        holder.monthDay.setText(entry.getDayMonth());
        holder.date.setText(entry.getTime());
        holder.result.setText(entry.getResult());
        // The position is fixed now. It stays correct because a deletion rebinds every row below
        // the removed one.
        holder.result.setOnClickListener(new ShowResultListener(this, entry.getResult(), position));
        holder.deleteIcon.setOnClickListener(new DeleteItemListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the four row views once per holder, so each bind only sets text and listeners.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView date;
        public TextView monthDay;
        public TextView result;
        public ImageView deleteIcon;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.dateTv);
            monthDay = itemView.findViewById(R.id.monthDayTv);
            result = itemView.findViewById(R.id.resultTv);
            deleteIcon = itemView.findViewById(R.id.delete);
        }
    }

    public final void showResultDialog(final String result, final int position) {
        // A local dialog, not the ScanDialogs slot, so the finish button dismisses exactly this
        // one.
        final Dialog dialog = new Dialog(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The transparent window background lets the layout's own shape show without the
            // default frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.history_dialog);
        dialog.show();
        final EditText text = dialog.findViewById(R.id.resultText);
        TextView copyTV = dialog.findViewById(R.id.copyTv);
        TextView saveTV = dialog.findViewById(R.id.saveTv);
        Button finishBtn = dialog.findViewById(R.id.finishBtn);
        text.setText(result);
        copyTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // copyText also inserts a new history entry stamped with the current time. With
                // the delete below, the tapped entry is in effect replaced by a fresh one; saving
                // to file does the same.
                ScanDialogs.copyText(result, context);
                HistoryDao dao = MainActivity.database.getHistoryDao();
                HistoryEntry entry = items.get(position);
                dao.delete(entry);
            }
        });

        saveTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScanDialogs.saveToFile(result, context);
                HistoryDao dao = MainActivity.database.getHistoryDao();
                HistoryEntry entry = items.get(position);
                dao.delete(entry);
            }
        });
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

    }

}
