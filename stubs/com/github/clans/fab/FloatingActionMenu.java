/* Stand-in for the floating action menu: a toggle button that shows and hides the menu's item buttons. */
package com.github.clans.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class FloatingActionMenu extends LinearLayout {
    public boolean opened;

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        Button toggle = new Button(getContext());
        toggle.setText("Menu");
        toggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showItems(!opened);
            }
        });
        addView(toggle, 0);
        showItems(false);
    }

    /* Closes the menu. */
    public void close(boolean animate) {
        // The animate flag is ignored and the items hide at once, while the library animates them
        // out when it is true.
        showItems(false);
    }

    public void showItems(boolean open) {
        opened = open;
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(open ? VISIBLE : GONE);
        }
    }
}
