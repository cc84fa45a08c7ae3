/* Stand-in for the AppCompat MenuPopupHelper: shows a framework PopupMenu. */
package androidx.appcompat.view.menu;

import android.widget.PopupMenu;

public class MenuPopupHelper {
    private final PopupMenu popup;

    public MenuPopupHelper(PopupMenu popup) {
        this.popup = popup;
    }

    public void show() {
        popup.show();
    }
}
