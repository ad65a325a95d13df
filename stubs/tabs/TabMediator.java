// Stand-in for Material Components (com.google.android.material.tabs.TabLayoutMediator): keeps one tab
// per pager page. The attaching itself is done by the caller.
package tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import recycler.RowAdapter;
import strategy.TabConfigurator;

public class TabMediator {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final TabConfigurator strategy;
    public boolean attached;
    public RowAdapter adapter;

    public TabMediator(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurator strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.strategy = strategy;
    }

    /** Rebuilds the tabs from the pager's pages and selects the current page's tab. */
    public void populateTabs() {
        tabLayout.removeAllTabs();
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            strategy.onConfigureTab(tab, i);
            tabLayout.addTab(tab, false);
        }
        if (count > 0) {
            tabLayout.selectTab(tabLayout.getTabAt(Math.min(viewPager.getCurrentItem(), count - 1)));
        }
    }
}
