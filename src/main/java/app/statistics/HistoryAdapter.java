/*
 * Binds a list of Day entries to history rows: each row shows the date, the step count, a bar
 * scaled against the largest count and, where the month differs from the row above, a month label.
 * A null or empty list is drawn as a single placeholder row for today. setItems must run whenever
 * the list changes so maxCount stays in step, and updateItems also notifies observers. Each bind
 * attaches a fresh EntryClickListener carrying that row's position.
 */
package app.statistics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.stats.Day;

import com.google.android.gms.internal.measurement.AppSettings;
import com.galberio.stepcounter.R;

import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

public final class HistoryAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final HistoryListener listener;
    public List<Day> items;
    /**
     * Largest count in items, recomputed by setItems; stays 0 for an empty list.
     */
    public float maxCount = 0;
    /**
     * Both formatters use the default time zone and locale.
     */
    public final java.text.SimpleDateFormat dayFormat = new java.text.SimpleDateFormat("dd");
    public final java.text.SimpleDateFormat monthFormat = new java.text.SimpleDateFormat("yyyy/MM");

    public HistoryAdapter(AppCompatActivity activity, HistoryListener listener, List entries) {
        this.context = activity;
        this.listener = listener;
        setItems(entries);
    }

    @Override
    public int getItemCount() {
        // Returns 1 for a null or empty list so that onBindViewHolder draws its placeholder row.
        return items == null || items.isEmpty()? 1 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Placeholder row for today while there is no data
        if (items == null || items.isEmpty()) {
            HistoryViewHolder emptyHolder = (HistoryViewHolder) holder;
            emptyHolder.dateView.setText(dayFormat.format(System.currentTimeMillis()));
            emptyHolder.countView.setText("0");
            return;
        }

        String dayLabel = dayFormat.format(items.get(position).time);
        String monthLabel = "";

        if (items.get(position).synced) {

            // Append each whole-hour UTC offset at which this entry's time is midnight
            Instant instant = Instant.ofEpochMilli(items.get(position).time);

            // An instant is midnight at one whole-hour offset per 24 hours, so within -18..+18 it
            // can match twice: an entry at 12:00 UTC matches -12 and +12, giving a label such as
            // "05 UTC -12 UTC +12".
            for (int i = -18; i <= 18; i++) {

                ZoneOffset offset = ZoneOffset.ofHours(i);

                if (instant.atOffset(offset).toLocalTime().equals(LocalTime.MIDNIGHT)) {

                    // Shortens the offset text: "+02:00" becomes "+02" and then "+2", "-10:00"
                    // becomes "-10", and UTC, printed as "Z", is rewritten to "+0".
                    String offsetStr = offset.toString();
                    offsetStr = offsetStr.replaceFirst(":00$", "");
                    offsetStr = offsetStr.replaceFirst("([+-])0", "$1");

                    if (offsetStr.equals("Z"))
                        offsetStr = "+0";

                    dayLabel = dayLabel + " UTC " + offsetStr;
                }
            }
        }

        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;

        viewHolder.dateView.setText(dayLabel);

        viewHolder.countView.setText(String.valueOf(items.get(position).count));

        // The bar scale is relative to the largest count. For example, 4000 steps with a maximum
        // of 8000 gives 0.5. With no steps on any day, every bar is empty.
        float progress = maxCount > 0 ? items.get(position).count / maxCount : 0;

        viewHolder.bar.setScale(progress);
        viewHolder.bar.setVisibility(AppSettings.showBars ? View.VISIBLE : View.INVISIBLE);

        EntryClickListener clickListener = new EntryClickListener(this, position);
        viewHolder.itemView.setOnClickListener(clickListener);

        boolean showMonthView = false;

        // Row 0 never shows its own month label; later rows show one only when their yyyy/MM text
        // differs from the previous row's.
        if (position != 0) {

            showMonthView = !monthFormat.format(items.get(position-1).time).equals(monthFormat.format(items.get(position).time));
            monthLabel = monthFormat.format(items.get(position).time);
        }

        if (showMonthView)
            viewHolder.monthLabel.setText(monthLabel + "\n↓");

        // Setting GONE explicitly also hides a label left visible on a recycled row.
        viewHolder.monthLabel.setVisibility(!showMonthView? View.GONE: View.VISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater
                .from(this.context)
                .inflate(R.layout.history_row, parent, false);

        return new HistoryViewHolder(view);
    }

    public void setItems(List days) {

        // Keeps the passed list itself, and maxCount is reset before the scan so that a new list
        // with smaller counts can lower it.
        items = days;

        maxCount = 0;

        for (Day day : (List<Day>) days)
            if (day.count > maxCount)
                maxCount = day.count;
    }

    public void updateItems(List days) {
        // Same as setItems, then notifies registered observers, including the IndexedDataObserver
        // that HistoryFragment registers.
        setItems(days);
        observable.notifyChanged();
    }
}
