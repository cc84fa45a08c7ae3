package app.dialog;

import android.view.View;

/* Removes saved Dialog  from the screen if close button is tapped */
public final class CloseSavedDialogListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Dismisses whichever dialog is stored in ScanDialogs.dialog when tapped.
        ScanDialogs.dialog.dismiss();
    }
}
