/*
 * Click listener that asks the given adapter to show its result dialog for the stored text and row
 * position; it holds no other state.
 */
package app.dialog;

import android.view.View;

public class ShowHistoryResultListener implements View.OnClickListener {

   public final HistoryAdapter adapter;
    public final  String text;
    public final int position;

    public ShowHistoryResultListener(HistoryAdapter adapter,String text,int position) {
        this.adapter = adapter;
        this.text = text;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.showResultDialog(text,position);
    }
}
