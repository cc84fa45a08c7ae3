/* Stand-in for the AppCompat AlertController: only its parameter holder. */
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {
    /* The builder's parameters: title, message, positive and negative buttons, cancelable. */
    public static class AlertParams {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public boolean mCancelable = true;
    }
}
