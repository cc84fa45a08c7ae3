/* Stand-in for the minified AppCompat PopupMenu: hands on to the framework PopupMenu. */
package a.b.p;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

public class q0 {
    public final PopupMenu popup;
    public final Menu a_5;
    public final c_2 b = new c_2();
    public b_2 c;

    public q0(Context context, View anchor) {
        popup = new PopupMenu(context, anchor);
        a_5 = popup.getMenu();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return c != null && c.onMenuItemClick(item);
            }
        });
    }

    public interface b_2 {
        boolean onMenuItemClick(MenuItem menuItem);
    }

    /* The popup helper; d() shows the menu. */
    public final class c_2 {
        public void d() {
            popup.show();
        }
    }
}
