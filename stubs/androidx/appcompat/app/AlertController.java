/* Stand-in for the minified AppCompat AlertController: only its parameter holder. */
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {
    /* The builder's parameters: title, message, positive and negative buttons, cancelable. */
    public static class b_2 {
        public CharSequence f;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        public CharSequence l;
        public DialogInterface.OnClickListener n;
        public boolean r = true;
    }
}
