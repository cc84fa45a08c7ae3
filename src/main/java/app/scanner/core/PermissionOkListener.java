/*
 * Serves as a dialog button handler that requests the stored permissions for the held activity;
 * the answer arrives later in that activity's result callback.
 */
package app.scanner.core;

import android.app.Activity;
import android.content.DialogInterface;

/* Requests the permissions with request code 1, which MainActivity.onRequestPermissionsResult handles */
public final class PermissionOkListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    /**
     * Held as given; this constructor does not copy the array.
     */
    public final String[] permissions;

    public PermissionOkListener(Activity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.requestPermissions(permissions, 1);
    }
}
