// Stand-in for Material Components (com.google.android.material.bottomnavigation.BottomNavigationView):
// a row of buttons (icon over title), one per item of the menu named by app:menu; the checked item is opaque.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationBarView;

public class BottomNavigationView extends LinearLayout {
    private final Menu menu;
    private NavigationBarView.OnItemSelectedListener listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A PopupMenu supplies the framework's Menu and MenuInflater; it is never shown.
        PopupMenu holder = new PopupMenu(context, this);
        menu = holder.getMenu();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                holder.getMenuInflater().inflate(attrs.getAttributeResourceValue(i, 0), menu);
            }
        }
        // One item is checked at a time, the first to begin with.
        menu.setGroupCheckable(Menu.NONE, true, true);
        // Buttons are made only for the items present now; items added later through getMenu get
        // none, unlike Material, whose menu view is rebuilt when the menu changes.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView button = new TextView(context);
            button.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            button.setText(item.getTitle());
            button.setGravity(Gravity.CENTER);
            button.setOnClickListener(v -> {
                if (listener == null || listener.onNavigationItemSelected(item)) {
                    item.setChecked(true);
                }
                showChecked();
            });
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        if (menu.size() > 0) {
            menu.getItem(0).setChecked(true);
        }
        showChecked();
    }

    public Menu getMenu() {
        return menu;
    }

    public void setOnItemSelectedListener(NavigationBarView.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private void showChecked() {
        for (int i = 0; i < menu.size(); i++) {
            getChildAt(i).setAlpha(menu.getItem(i).isChecked() ? 1f : 0.5f);
        }
    }
}
