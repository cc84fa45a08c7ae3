/* Stand-in for the minified AppCompat AlertDialog and its builder: hands on to the framework AlertDialog. */
package a.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class k extends AlertDialog {
    public k(Context context) {
        super(context);
    }

    public static class a_2 {
        public final Context context;
        public final AlertController.b_2 a_5 = new AlertController.b_2();

        public a_2(Context context) {
            this.context = context;
        }

        /* Sets the message. */
        public a_2 a(CharSequence message) {
            a_5.h = message;
            return this;
        }

        /* Sets the positive button. */
        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
            a_5.i = text;
            a_5.k = listener;
            return this;
        }

        /* Creates the dialog from the parameters. */
        public k a() {
            k dialog = new k(context);
            dialog.setTitle(a_5.f);
            dialog.setMessage(a_5.h);
            if (a_5.i != null) {
                dialog.setButton(BUTTON_POSITIVE, a_5.i, a_5.k);
            }
            if (a_5.l != null) {
                dialog.setButton(BUTTON_NEGATIVE, a_5.l, a_5.n);
            }
            dialog.setCancelable(a_5.r);
            return dialog;
        }

        /* Creates and shows the dialog. */
        public k b() {
            k dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
