// Stand-in for Material NavigationBarView (com.google.android.material.navigation.NavigationBarView):
// only its nested OnItemSelectedListener, which the stand-in BottomNavigationView takes.
package com.google.android.material.navigation;

import android.view.MenuItem;

public class NavigationBarView {

    /**
     * Stand-in for Material NavigationBarView.OnItemSelectedListener
     * (com.google.android.material.navigation.NavigationBarView): told when a navigation item is tapped.
     */
    public interface OnItemSelectedListener {

        boolean onNavigationItemSelected(MenuItem item);
    }
}
