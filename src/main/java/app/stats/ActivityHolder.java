package app.stats;

import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

import com.galberio.stepcounter.ui.MainActivity;

/**
 * Holds the MainActivity that ClickHandler uses for toasts, strings and the review request, and, as the bottom
 * navigation's listener, moves its pager to the tapped tab.
 */
public final class ActivityHolder implements NavigationBarView.OnItemSelectedListener {

    public final MainActivity activity;
    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }

    /** A tapped navigation item shows the pager page at the item's position in the menu. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Menu menu = activity.bottomNavigation.getMenu();
        for (int position = 0; position < menu.size(); position++) {
            if (menu.getItem(position).getItemId() == item.getItemId()) activity.viewPager.setCurrentItem(position);
        }
        return true;
    }
}
