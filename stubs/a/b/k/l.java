/* Stand-in for the minified AppCompat activity base: a plain framework Activity. */
package a.b.k;

import android.app.Activity;

public class l extends Activity {
}
