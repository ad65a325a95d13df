/*
 * Refreshes the history chart, with its reveal, and the month label from the list's current scroll
 * position; the kind is stored but not checked.
 */
package common;

import androidx.recyclerview.widget.RecyclerView;

import app.statistics.HistoryFragment;

/** Posted on resume (kind 15, target HistoryFragment): draws the chart, revealing it, and the month label. */
public final class ScrollRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public ScrollRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        HistoryFragment fragment = (HistoryFragment) target;
        RecyclerView recyclerView = fragment.binding.recyclerView;
        // true requests the reveal, unlike the data observer, which redraws without it.
        fragment.updateChart(recyclerView, fragment.binding.line, true);
        HistoryFragment.updateMonthLabel(fragment, recyclerView);
    }
}
