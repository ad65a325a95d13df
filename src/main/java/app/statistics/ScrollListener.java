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
                FastScroller indicator = (FastScroller) target;
                int verticalRange = indicator.mRecyclerView.computeVerticalScrollRange();
                // The vertical thumb is enabled only when the content is taller than
                // mRecyclerViewHeight and that is at least mScrollbarMinimumRange. The horizontal check below
                // does the same with mRecyclerViewWidth.
                indicator.mNeedVerticalScrollbar = verticalRange - indicator.mRecyclerViewHeight > 0 && indicator.mRecyclerViewHeight >= indicator.mScrollbarMinimumRange;
                int horizontalRange = indicator.mRecyclerView.computeHorizontalScrollRange();
                indicator.mNeedHorizontalScrollbar = horizontalRange - indicator.mRecyclerViewWidth > 0 && indicator.mRecyclerViewWidth >= indicator.mScrollbarMinimumRange;
                boolean isVerticalScrollBarEnabled = indicator.mNeedVerticalScrollbar;
                boolean isHorizontalScrollBarEnabled = indicator.mNeedHorizontalScrollbar;
                // When neither thumb is needed, the state is reset to 0 unless it is already 0.
                if (!isVerticalScrollBarEnabled && !isHorizontalScrollBarEnabled) {
                    if (indicator.mState != 0) {
                        indicator.setState(0);
                    }
                    return;
                }
                if (isVerticalScrollBarEnabled) {
                    // Example: with mRecyclerViewHeight = 1000, scrollY = 500 and a range of 4000, the
                    // centre is (500 + 500) * 1000 / 4000 = 250. The size is min(1000, 1000000 / 4000) =
                    // 250.
                    indicator.mVerticalThumbCenterY = (int) (((((float) indicator.mRecyclerViewHeight) / 2.0f) + ((float) scrollY)) * indicator.mRecyclerViewHeight / verticalRange);
                    indicator.mVerticalThumbHeight = Math.min(indicator.mRecyclerViewHeight, (indicator.mRecyclerViewHeight * indicator.mRecyclerViewHeight) / verticalRange);
                }
                // This reads indicator.mNeedHorizontalScrollbar, the same value as isHorizontalScrollBarEnabled.
                if (indicator.mNeedHorizontalScrollbar) {
                    indicator.mHorizontalThumbCenterX = (int) (((((float) indicator.mRecyclerViewWidth) / 2.0f) + ((float) scrollX)) * indicator.mRecyclerViewWidth / horizontalRange);
                    indicator.mHorizontalThumbWidth = Math.min(indicator.mRecyclerViewWidth, (indicator.mRecyclerViewWidth * indicator.mRecyclerViewWidth) / horizontalRange);
                }
                // Only state 0 or 1 is moved to 1. Any other state is left as it is.
                if (indicator.mState == 0 || indicator.mState == 1) {
                    indicator.setState(1);
                }
            }
        }
    }
}
