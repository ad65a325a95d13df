package app.statistics;

import androidx.recyclerview.widget.FastScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * When kind is 0, target must be a HistoryFragment; for any other kind it must be a FastScroller. A
 * mismatch throws ClassCastException.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
        public final int kind;
        public final Object target;

    public ScrollListener(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (kind) {
            case 0 -> {
                HistoryFragment fragment = (HistoryFragment) target;

                fragment.updateChart(recyclerView, fragment.binding.line, false);
                HistoryFragment.updateMonthLabel(fragment, recyclerView);
            }
            default -> {

                int scrollX = recyclerView.computeHorizontalScrollOffset();
                int scrollY = recyclerView.computeVerticalScrollOffset();

                // Recompute the fast-scroller thumb sizes and positions
                FastScroller fastScroller = (FastScroller) target;
                int verticalRange = fastScroller.mRecyclerView.computeVerticalScrollRange();
                // The vertical thumb is enabled only when the content is taller than
                // mRecyclerViewHeight and that is at least mScrollbarMinimumRange. The horizontal check below
                // does the same with mRecyclerViewWidth.
                fastScroller.mNeedVerticalScrollbar = verticalRange - fastScroller.mRecyclerViewHeight > 0 && fastScroller.mRecyclerViewHeight >= fastScroller.mScrollbarMinimumRange;
                int horizontalRange = fastScroller.mRecyclerView.computeHorizontalScrollRange();
                fastScroller.mNeedHorizontalScrollbar = horizontalRange - fastScroller.mRecyclerViewWidth > 0 && fastScroller.mRecyclerViewWidth >= fastScroller.mScrollbarMinimumRange;
                // When neither thumb is needed, the state is reset to 0 unless it is already 0.
                if (!fastScroller.mNeedVerticalScrollbar && !fastScroller.mNeedHorizontalScrollbar) {
                    if (fastScroller.mState != 0) {
                        fastScroller.setState(0);
                    }
                    return;
                }
                if (fastScroller.mNeedVerticalScrollbar) {
                    // Example: with mRecyclerViewHeight = 1000, scrollY = 500 and a range of 4000, the
                    // centre is (500 + 500) * 1000 / 4000 = 250. The size is min(1000, 1000000 / 4000) =
                    // 250.
                    fastScroller.mVerticalThumbCenterY = (int) (((((float) fastScroller.mRecyclerViewHeight) / 2.0f) + ((float) scrollY)) * fastScroller.mRecyclerViewHeight / verticalRange);
                    fastScroller.mVerticalThumbHeight = Math.min(fastScroller.mRecyclerViewHeight, (fastScroller.mRecyclerViewHeight * fastScroller.mRecyclerViewHeight) / verticalRange);
                }
                if (fastScroller.mNeedHorizontalScrollbar) {
                    fastScroller.mHorizontalThumbCenterX = (int) (((((float) fastScroller.mRecyclerViewWidth) / 2.0f) + ((float) scrollX)) * fastScroller.mRecyclerViewWidth / horizontalRange);
                    fastScroller.mHorizontalThumbWidth = Math.min(fastScroller.mRecyclerViewWidth, (fastScroller.mRecyclerViewWidth * fastScroller.mRecyclerViewWidth) / horizontalRange);
                }
                // Only state 0 or 1 is moved to 1. Any other state is left as it is.
                if (fastScroller.mState == 0 || fastScroller.mState == 1) {
                    fastScroller.setState(1);
                }
            }
        }
    }
}
