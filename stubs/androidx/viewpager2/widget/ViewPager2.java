// Stand-in for AndroidX ViewPager2 (androidx.viewpager2.widget.ViewPager2) with a fragment adapter:
// every page is created once when the adapter is set and kept; only the current page is shown and
// resumed. Page changes (and the first page, once set up) go to every callback in mExternalPageChangeCallbacks.mCallbacks.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

public class ViewPager2 extends FrameLayout {

    /** The page-change callbacks (registerOnPageChangeCallback adds to mExternalPageChangeCallbacks.mCallbacks). */
    public final CompositeOnPageChangeCallback mExternalPageChangeCallbacks = new CompositeOnPageChangeCallback();
    private FragmentStateAdapter adapter;
    private final ArrayList<Fragment> pages = new ArrayList<>();
    private int currentItem;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only onPageSelected exists here; AndroidX's callback also has onPageScrolled and
     * onPageScrollStateChanged, which this stub never calls.
     */
    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }

    public static final class CompositeOnPageChangeCallback extends OnPageChangeCallback {
        public final List<OnPageChangeCallback> mCallbacks = new ArrayList<>();

        @Override
        public void onPageSelected(int position) {
            for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) callback.onPageSelected(position);
        }
    }

    public void setAdapter(FragmentStateAdapter adapter) {
        this.adapter = adapter;
        FragmentManager manager = adapter.fragmentManager;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int position = 0; position < adapter.getItemCount(); position++) {
            Fragment page = adapter.createFragment(position);
            pages.add(page);
            page.hidden = position != currentItem;
            manager.add(page);
            page.performCreateView(inflater, this);
            if (page.mView != null) {
                page.mView.setVisibility(page.hidden ? View.GONE : View.VISIBLE);
                addView(page.mView);
            }
            page.onStart();
        }
        if (manager.resumed) pages.get(currentItem).performResume();
        // The first page counts as selected once the callbacks are registered.
        post(() -> mExternalPageChangeCallbacks.onPageSelected(currentItem));
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    /** Every page is kept alive, whatever the limit. */
    public void setOffscreenPageLimit(int limit) {
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Switches at once, unlike AndroidX, whose one-argument setCurrentItem scrolls smoothly.
     */
    public void setCurrentItem(int item) {
        item = Math.max(0, Math.min(item, pages.size() - 1));
        if (item == currentItem) return;
        show(pages.get(currentItem), false);
        currentItem = item;
        show(pages.get(currentItem), true);
        mExternalPageChangeCallbacks.onPageSelected(currentItem);
    }

    private void show(Fragment page, boolean shown) {
        if (!shown) page.performPause();
        page.hidden = !shown;
        if (page.mView != null) page.mView.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (shown && page.fragmentManager.resumed) page.performResume();
    }
}
