// Stand-in for Material NavigationBarView.OnItemSelectedListener
// (com.google.android.material.navigation.NavigationBarView): told when a navigation item is tapped.
package callbacks;

import android.view.MenuItem;

public interface HostListener {

    boolean onNavigationItemSelected(MenuItem item);
}
