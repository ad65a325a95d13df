/*
 * Reacts to adapter data changes by kind. Kind 1 rebuilds the onboarding tabs from the pages, kind
 * 2 refreshes the history chart and month label, and other kinds ignore the change.
 */
package androidx.viewpager2.adapter;

import android.database.DataSetObserver;

import androidx.recyclerview.widget.RecyclerView;

import app.statistics.HistoryFragment;
import com.google.android.material.tabs.TabLayoutMediator;

/** Adapter data observers, one per kind. */
public final class IndexedDataObserver extends DataSetObserver {

    public final int kind;
    public final Object target;

    public IndexedDataObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged() {
        switch (kind) {
            case 1:
                // The onboarding tabs follow the pages.
                ((TabLayoutMediator) target).populateTabs();
                return;
            case 2:
                // The history chart and month label are redrawn once the new rows are laid out.
                HistoryFragment fragment = (HistoryFragment) target;
                RecyclerView recyclerView = fragment.binding.recyclerView;
                // Posting defers the redraw to a later pass of the main loop, after the changed
                // rows are laid out, so the chart reads their new positions. false draws without
                // the reveal that ScrollRunnable uses on resume.
                recyclerView.post(() -> {
                    fragment.updateChart(recyclerView, fragment.binding.line, false);
                    HistoryFragment.updateMonthLabel(fragment, recyclerView);
                });
                return;
            default:
        }
    }
}
