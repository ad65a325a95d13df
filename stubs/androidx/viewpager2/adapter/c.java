// Stand-in for AndroidX FragmentStateAdapter (androidx.viewpager2.adapter.FragmentStateAdapter): tells
// ViewPager2 how many pages there are (a()) and makes each page (m(position)), which the pager
// attaches to this adapter's fragment manager.
package androidx.viewpager2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import recycler.RowAdapter;

public abstract class c extends RowAdapter {

    public final FragmentManager fragmentManager;

    public c(FragmentManager fragmentManager, Lifecycle lifecycle) {
        this.fragmentManager = fragmentManager;
    }

    /** getItemCount(). */
    public abstract int a();

    /** createFragment(position). */
    public abstract Fragment m(int position);

    @Override
    public int getItemCount() {
        return a();
    }
}
