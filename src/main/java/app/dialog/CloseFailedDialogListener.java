package app.dialog;

import android.view.View;

/* Dismisses Failed To save to file dialog if close button it tapped */
public final class CloseFailedDialogListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Dismisses whichever dialog is stored in ScanDialogs.dialog when tapped.
        ScanDialogs.dialog.dismiss();
    }
}
