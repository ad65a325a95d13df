// Stand-in for Material Components (com.google.android.material.tabs.TabLayout): a row of tabs, shown
// as dots; the selected one is opaque.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    /** The tab-selected listeners. */
    public final ArrayList selectedListeners = new ArrayList();
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private Tab selectedTab;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view);
        if (setSelected) {
            selectTab(tab);
        }
    }

    public void removeAllTabs() {
        removeAllViews();
        tabs.clear();
        selectedTab = null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return tabs.get(index);
    }

    /** Selects the tab and tells the listeners; the tab already selected is left as it is. */
    public void selectTab(Tab tab) {
        if (tab == selectedTab) {
            // A repeated selection tells no listener here, while Material calls onTabReselected.
            return;
        }
        selectedTab = tab;
        setScrollPosition(tab.position, 0f, true, true, true);
        for (Object listener : new ArrayList(selectedListeners)) {
            ((OnTabSelectedListener) listener).onTabSelected(tab);
        }
    }

    /** setScrollPosition: shows the tab nearest to position + offset as the selected one. */
    public void setScrollPosition(int position, float offset, boolean updateSelectedTabView, boolean updateIndicator, boolean alsoUpdateScroll) {
        // The three flags are ignored: only the tab alphas change, with no indicator or scrolling
        // as in Material.
        int shown = Math.round(position + offset);
        for (Tab tab : tabs) {
            tab.view.setAlpha(tab.position == shown ? 1f : 0.4f);
        }
    }

    public static class Tab {
        public final TextView view;
        int position;

        Tab(TabLayout parent) {
            view = new TextView(parent.getContext());
            view.setText("\u25cf");
            view.setPadding(12, 12, 12, 12);
            view.setOnClickListener(v -> parent.selectTab(this));
        }

        public int getPosition() {
            return position;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }
}
