/*
 * Serves as a dialog button handler; any click dismisses the dialog, whichever button it came
 * from.
 */
package app.scanner.core;

import android.app.Activity;
import android.content.DialogInterface;

/* Dismisses the disclaimer dialog */
public final class DisclaimerOkListener implements DialogInterface.OnClickListener {

    public DisclaimerOkListener(Activity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
