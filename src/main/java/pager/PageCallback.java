/*
 * Copies the selected page index into the onboarding fragment, then asks it to refresh its
 * buttons.
 */
package pager;

import androidx.viewpager2.widget.ViewPager2;

import app.setup.OnboardingDialogFragment;

/** Page-change callback of the onboarding pager (kind 3, target OnboardingDialogFragment). */
public final class PageCallback extends ViewPager2.OnPageChangeCallback {

    public final int kind;
    public final Object target;

    public PageCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPageSelected(int position) {
        OnboardingDialogFragment fragment = (OnboardingDialogFragment) target;
        // kind is not consulted: every page change goes to the fragment.
        fragment.currentPage = position;
        fragment.updateButtons();
    }
}
