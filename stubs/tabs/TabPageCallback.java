// Stand-in for Material Components (TabLayoutMediator.TabLayoutOnPageChangeCallback): selects the tab
// of the page the pager shows.
package tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class TabPageCallback extends ViewPager2.OnPageChangeCallback {
    public final TabLayout tabLayout;

    public TabPageCallback(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onPageSelected(int position) {
        if (position < tabLayout.getTabCount()) {
            tabLayout.selectTab(tabLayout.getTabAt(position));
        }
    }
}
