/*
 * Holds the history screen's views after inflation so the fragment and its helpers can reach them
 * as fields; the root layout is accepted but not kept.
 */
package common;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galberio.stepcounter.ui.history.Line;

/**
 * View binding of the history screen (fragment_history): the month header, the chart line and the
 * list.
 */
public final class HistoryBinding {
    public final TextView monthLabel;
    public final Line line;
    public final RecyclerView recyclerView;

    public HistoryBinding(ConstraintLayout root, TextView monthHeader, Line line, RecyclerView list) {
        this.monthLabel = monthHeader;
        this.line = line;
        this.recyclerView = list;
    }
}
