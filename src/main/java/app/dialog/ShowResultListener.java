/*
 * Attached by HistoryAdapter to each row's result text. A tap opens the adapter's result dialog
 * with the text and position captured when the row was bound.
 */
package app.dialog;

import android.view.View;

public class ShowResultListener implements View.OnClickListener {

   public final HistoryAdapter adapter;
    public final String text;
    public final int position;

    public ShowResultListener(HistoryAdapter adapter, String text, int position) {
        this.adapter = adapter;
        this.text = text;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.showResultDialog(text, position);
    }
}
