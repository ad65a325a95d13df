/*
 * Carries a kind and a per-tab hook that leaves every tab as the TabLayout created it.
 */
package strategy;

import com.google.android.material.tabs.TabLayout;

/** Tab configuration of the onboarding tabs (kind 15). */
public final class TabConfigurator {

    public final int kind;

    public TabConfigurator(int kind) {
        this.kind = kind;
    }

    /** The tabs are plain page dots: nothing to set on them. */
    public void onConfigureTab(TabLayout.Tab tab, int position) {
    }
}
