/*
 * Supplies the onboarding pager with its pages; the pager asks for a fresh fragment per position,
 * and the state adapter keeps their saved state across recreation.
 */
package app.setup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/** The four onboarding pages: permissions, notifications, goal, add widget. */
public final class OnboardingPagerAdapter extends FragmentStateAdapter {

    public OnboardingPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public int getItemCount() {
        // Must equal the number of distinct cases below, or a page repeats or never appears.
        return 4;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new PermissionsFragment();
            case 1:
                return new NotificationsFragment();
            case 2:
                return new GoalFragment();
            default:
                // Position 3 and anything beyond it fall through to here.
                return new AddWidgetFragment();
        }
    }
}
