/*
 * Serves as a dialog button handler that ends the held activity and every activity beneath it in
 * its task, whichever button was pressed.
 */
package app.scanner.core;

import android.app.Activity;
import android.content.DialogInterface;

/* The permissions were refused: closes the app, as a denial does */
public final class PermissionCancelListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public PermissionCancelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finishAffinity();
        activity.finish();
    }
}
