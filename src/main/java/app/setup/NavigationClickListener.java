/*
 * Button handler for OnboardingDialogFragment; its action code, chosen in updateButtons, either
 * moves the view pager or closes the dialog.
 */
package app.setup;

import android.view.View;

public final class NavigationClickListener implements View.OnClickListener {

    public final int action;
    public final OnboardingDialogFragment fragment;

    public NavigationClickListener(OnboardingDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                // On page 0 before permissions are allowed, the first tap only sets isFinished and
                // redraws, which shows the card; a later tap, or any tap once allowed, moves to
                // page 1.
                if (!fragment.isAllowed && !fragment.isFinished) {
                    fragment.isFinished = true;
                    fragment.updateButtons();
                } else fragment.binding.viewPager.setCurrentItem(1);
                break;
            case 1:
                fragment.binding.viewPager.setCurrentItem(fragment.currentPage + 1);
                break;
            case 2:
                fragment.binding.viewPager.setCurrentItem(fragment.currentPage - 1);
                break;
            case 3:
                fragment.dismissInternal(false, false);
                break;
            default: fragment.binding.viewPager.setCurrentItem(fragment.currentPage - 1); break;
        }
    }
}
