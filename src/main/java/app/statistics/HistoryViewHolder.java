/*
 * Holds one history row and looks up its date, count, bar and month label views once, when the row
 * is inflated, so binding does not search the row again.
 */
package app.statistics;

import android.view.View;
import android.widget.TextView;

import com.galberio.stepcounter.R;
import com.galberio.stepcounter.ui.history.Bar;

import androidx.recyclerview.widget.RecyclerView;

public final class HistoryViewHolder extends RecyclerView.ViewHolder {

    public final View itemView;
    public final TextView dateView;
    public final TextView countView;
    public final Bar bar;
    public final TextView monthLabel;

    public HistoryViewHolder(View itemView) {
        super(itemView);

        this.dateView = itemView.findViewById(R.id.history_date_label);
        this.countView = itemView.findViewById(R.id.history_count);
        this.bar = itemView.findViewById(R.id.bar);
        this.monthLabel = itemView.findViewById(R.id.month_label);

        // Keeps the same view that was passed to the superclass constructor.
        this.itemView = itemView;
    }
}
