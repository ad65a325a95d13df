// Stand-in for Material Components (com.google.android.material.tabs.TabLayoutMediator): keeps one tab
// per pager page. The attaching itself is done by the caller.
package com.google.android.material.tabs;

import androidx.viewpager2.widget.ViewPager2;

import androidx.recyclerview.widget.RecyclerView;
import strategy.TabConfigurator;

public class TabLayoutMediator {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final TabConfigurator strategy;
    public boolean attached;
    public RecyclerView.Adapter adapter;

    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurator strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.strategy = strategy;
    }

    /** Rebuilds the tabs from the pager's pages and selects the current page's tab. */
    public void populateTabs() {
        tabLayout.removeAllTabs();
        // The adapter must be set first, because a null adapter throws here, while Material's
        // mediator then leaves the tabs empty.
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

    /**
     * Stand-in for Material Components (TabLayoutMediator.TabLayoutOnPageChangeCallback, private there):
     * selects the tab of the page the pager shows.
     */
    public static class TabLayoutOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {
        public final TabLayout tabLayout;

        public TabLayoutOnPageChangeCallback(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        /**
         * Only selection is followed; Material's callback also moves the tabs while a page
         * scrolls.
         */
        @Override
        public void onPageSelected(int position) {
            if (position < tabLayout.getTabCount()) {
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        }
    }

    /**
     * Stand-in for Material Components (TabLayoutMediator.ViewPagerOnTabSelectedListener, private there; the
     * one that takes a ViewPager2): shows the page of the selected tab.
     */
    public static class ViewPagerOnTabSelectedListener implements TabLayout.OnTabSelectedListener {
        public final ViewPager2 viewPager;

        public ViewPagerOnTabSelectedListener(ViewPager2 viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            viewPager.setCurrentItem(tab.getPosition());
        }
    }
}
