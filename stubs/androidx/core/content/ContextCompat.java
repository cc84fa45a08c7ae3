/* Stand-in for the ContextCompat permission check: hands on to the framework. */
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        // A null permission goes straight to the framework here; the library rejects it with an
        // exception first.
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }
}
