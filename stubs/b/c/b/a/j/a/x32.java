/* Plain stand-in for the ads service start: an ad service is not rebuilt; starting it does nothing. */
package b.c.b.a.j.a;

import android.content.Context;

public class x32 {
    public static x32 a() {
        return new x32();
    }

    public void a(Context context, String appId, Object listener) {
    }
}
