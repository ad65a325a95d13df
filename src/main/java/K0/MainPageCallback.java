/*
 * Keeps MainActivity's current fragment and bottom-navigation selection in step with the pager:
 * each selected page index picks both the fragment and the menu item.
 */
package K0;

import androidx.viewpager2.widget.ViewPager2;

import com.galberio.stepcounter.ui.MainActivity;

/** Page-change callback of the main pager (kind 2, target MainActivity). */
public final class MainPageCallback extends ViewPager2.OnPageChangeCallback {

    public final int kind;
    public final Object target;

    public MainPageCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPageSelected(int position) {
        // The shown page becomes the current fragment, and its navigation item is checked.
        MainActivity activity = (MainActivity) target;
        // The same position indexes the fragments array and the menu, so the pager's page order
        // must match both; a position past either length throws.
        activity.currentFragment = activity.fragments[position];
        activity.bottomNavigation.getMenu().getItem(position).setChecked(true);
    }
}
