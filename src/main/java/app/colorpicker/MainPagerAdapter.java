/*
 * Supplies ViewPager2 pages from MainActivity's fragments array. The page count is the array
 * length, and createFragment returns the instance already stored at that position instead of
 * building a new one.
 */
package app.colorpicker;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.galberio.stepcounter.ui.MainActivity;
import androidx.appcompat.app.AppCompatActivity;

public final class MainPagerAdapter extends FragmentStateAdapter {

    public final MainActivity activity;

    /**
     * activity provides the fragments array, while fragmentActivity provides the fragment manager
     * and lifecycle the adapter is registered with.
     */
    public MainPagerAdapter(MainActivity activity, AppCompatActivity fragmentActivity) {
        super(fragmentActivity.getSupportFragmentManager(), fragmentActivity.lifecycleRegistry);
        this.activity = activity;
    }
    @Override
    public int getItemCount() {
        return activity.fragments.length;
    }

    @Override
    public Fragment createFragment(int position) {
        return activity.fragments[position];
    }
}
