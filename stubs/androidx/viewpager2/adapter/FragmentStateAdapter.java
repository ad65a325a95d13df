// Stand-in for AndroidX FragmentStateAdapter (androidx.viewpager2.adapter.FragmentStateAdapter): tells
// ViewPager2 how many pages there are (getItemCount()) and makes each page (createFragment(position)),
// which the pager attaches to this adapter's fragment manager.
package androidx.viewpager2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter {

    public final FragmentManager fragmentManager;

    /**
     * The lifecycle is ignored here; AndroidX uses it to manage the pages' fragment states.
     */
    public FragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        this.fragmentManager = fragmentManager;
    }

    /** The number of pages. */
    public abstract int getItemCount();

    public abstract Fragment createFragment(int position);
}
