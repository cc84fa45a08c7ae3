/* Stand-in for the minified ContextCompat permission check: hands on to the framework. */
package a.i.e;

import android.content.Context;

public class a_2 {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }
}
