package app.statistics;

import androidx.recyclerview.widget.RecyclerView;

import com.galberio.stepcounter.ui.history.Line;

import q0.I_2;
import q0.k_2;

/**
 * When kind is 0, target must be a HistoryFragment; for any other kind it must be a k_2. A
 * mismatch throws ClassCastException.
 */
public final class ScrollListener extends I_2 {
        public final int kind;
        public final Object target;

    public ScrollListener(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        switch (kind) {
            case 0 -> {
                HistoryFragment fragment = (HistoryFragment) target;

                fragment.updateChart(recyclerView, (Line) fragment.binding.line, false);
                HistoryFragment.updateMonthLabel(fragment, recyclerView);
            }
            default -> {

                int scrollX = recyclerView.computeHorizontalScrollOffset();
                int scrollY = recyclerView.computeVerticalScrollOffset();

                // Recompute the fast-scroller thumb sizes and positions
                k_2 indicator = (k_2) target;
                int verticalRange = indicator.s.computeVerticalScrollRange();
                // The vertical thumb is enabled only when the content is taller than r and r is at
                // least indicator.a. The horizontal check below does the same with q.
                indicator.t = verticalRange - indicator.r > 0 && indicator.r >= indicator.a;
                int horizontalRange = indicator.s.computeHorizontalScrollRange();
                indicator.u = horizontalRange - indicator.q > 0 && indicator.q >= indicator.a;
                boolean isVerticalScrollBarEnabled = indicator.t;
                boolean isHorizontalScrollBarEnabled = indicator.u;
                // When neither thumb is needed, the state is reset to 0 unless it is already 0.
                if (!isVerticalScrollBarEnabled && !isHorizontalScrollBarEnabled) {
                    if (indicator.v != 0) {
                        indicator.f(0);
                    }
                    return;
                }
                if (isVerticalScrollBarEnabled) {
                    // Example: with r = 1000, scrollY = 500 and a range of 4000, the centre is
                    // (500 + 500) * 1000 / 4000 = 250. The size is min(1000, 1000000 / 4000) =
                    // 250.
                    indicator.l = (int) (((((float) indicator.r) / 2.0f) + ((float) scrollY)) * indicator.r / verticalRange);
                    indicator.k = Math.min(indicator.r, (indicator.r * indicator.r) / verticalRange);
                }
                // This reads indicator.u, the same value as isHorizontalScrollBarEnabled.
                if (indicator.u) {
                    indicator.o = (int) (((((float) indicator.q) / 2.0f) + ((float) scrollX)) * indicator.q / horizontalRange);
                    indicator.n = Math.min(indicator.q, (indicator.q * indicator.q) / horizontalRange);
                }
                // Only state 0 or 1 is moved to 1. Any other state is left as it is.
                if (indicator.v == 0 || indicator.v == 1) {
                    indicator.f(1);
                }
            }
        }
    }
}
