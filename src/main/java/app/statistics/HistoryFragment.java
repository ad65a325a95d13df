/*
 * Shows the step history as a list of bars with a line chart drawn over them. onCreateView checks
 * that every required child view exists and builds the binding; onViewCreated then loads entries
 * from the database, sorts and trims them by AppSettings, and wires the adapter, scroll listener,
 * data observer and dialog buttons. refreshUi reloads entries the same way and hands them to the
 * adapter. updateChart turns the on-screen positions of the visible bars into chart points and
 * either animates them in or sets them at once, reading the animating and fullyResumed flags that
 * onPause and onResume maintain.
 */
package app.statistics;

import common.HistoryBinding;
import common.ScrollRunnable;
import sorting.EntryComparator;
import androidx.viewbinding.ViewBindings;
import app.colorpicker.TrackedFragment;
import app.stats.AnalyticsTracker;
import app.stats.Day;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.AppSettings;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.galberio.stepcounter.Database;
import com.galberio.stepcounter.R;
import com.galberio.stepcounter.ui.history.Bar;
import com.galberio.stepcounter.ui.history.Line;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryFragment extends TrackedFragment implements HistoryListener {

    public static final int HISTORY_SCROLL_KIND = 0;

    public HistoryAdapter adapter;
    /**
     * Set by onCreateView; onViewCreated, onResume and updateChart read it without a null check,
     * so they rely on onCreateView having succeeded.
     */
    public HistoryBinding binding;

    /**
     * Does nothing when findFirstVisibleItemPosition() gives -1, when there are no items, or when the entry has no time.
     */
    public static void updateMonthLabel(HistoryFragment fragment, RecyclerView recyclerView) {

        LinearLayoutManager layoutManager = recyclerView.getLayoutManager();

        if (layoutManager != null) {

            // The first visible row decides the header text; -1 means no row is laid out yet.
            int position = layoutManager.findFirstVisibleItemPosition();

            if (position == -1 || fragment.adapter.items == null || fragment.adapter.items.isEmpty())
                return;

            Day day = fragment.adapter.items.get(position);
            // Same yyyy/MM pattern and arrow as the in-row month labels in HistoryAdapter, so the
            // header and the rows read alike.
            Format formatter = new SimpleDateFormat("yyyy/MM");

            if (day.time != null)
                fragment.binding.monthLabel.setText(formatter.format(day.time) + "\n↓");
        }
    }

    /**
     * Checks each chip that matches the current AppSettings values. If range is not 5, 30 or
     * Integer.MAX_VALUE, no range chip is checked.
     */
    public static void setFilterChips(Dialog dialog) {

        ((Chip)dialog.findViewById(R.id.chip_five_days)).setChecked(AppSettings.range == 5);
        ((Chip)dialog.findViewById(R.id.chip_one_month)).setChecked(AppSettings.range == 30);
        ((Chip)dialog.findViewById(R.id.chip_no_filter)).setChecked(AppSettings.range == Integer.MAX_VALUE);

        ((Chip)dialog.findViewById(R.id.chip_order_date)).setChecked(AppSettings.sort == 0);
        ((Chip)dialog.findViewById(R.id.chip_order_count)).setChecked(AppSettings.sort == 1);

        ((Chip)dialog.findViewById(R.id.line)).setChecked(AppSettings.showLine);
        ((Chip)dialog.findViewById(R.id.bar)).setChecked(AppSettings.showBars);
    }

    /**
     * True between onResume and onPause; a non-auto updateChart sets points directly only while
     * this is true, unless animations are off.
     */
    public boolean fullyResumed = false;

    @Override
    public final void onPause() {

        // Clearing animating lets the next auto updateChart pass its guard after the fragment
        // comes back.
        fullyResumed = false;
        animating = false;

        // The drawn line is cleared and hidden on pause only when both showLine and animations are set.
        if (AppSettings.showLine && AppSettings.animations) {
            binding.line.clearLine();
            binding.line.setVisibility(View.INVISIBLE);
        }

        // Logs how long this screen was shown before the superclass pause runs.
        AnalyticsTracker.logFragmentViewDuration(requireActivity(), getClass().getSimpleName());
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        fullyResumed = true;

        RecyclerView recyclerView = binding.recyclerView;
        // Posted to the list's message queue, so the ScrollRunnable runs after onResume returns
        // rather than inside it.
        recyclerView.post(new ScrollRunnable(15, this));

        AnalyticsTracker.logScreenView(requireActivity(), getClass().getSimpleName());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Entries are loaded before the adapter is attached, so the first layout already has data;
        // this fragment is passed as the listener that EntryClickListener later casts back.
        this.adapter = new HistoryAdapter(getActivity(), this, loadEntries());

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(this.adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(1));

        binding.recyclerView.addOnScrollListener(new ScrollListener(HISTORY_SCROLL_KIND, this));

        adapter.registerAdapterDataObserver(new androidx.viewpager2.adapter.IndexedDataObserver(2, this));

        ((ImageButton)mView.findViewById(R.id.show_settings_dialog )).setOnClickListener(new StatsDialogListener(this,1));
        ((ImageButton)mView.findViewById(R.id.show_filter_dialog )).setOnClickListener(new StatsDialogListener(this,2));

    }

    @Override
    public final void refreshUi() {
        // Nothing to refresh until the view and the adapter exist
        if (!isAdded() || binding == null || adapter == null)
            return;

        // Rebuilds the list from the database and replaces the adapter's items, which recomputes
        // maxCount and notifies observers.
        adapter.updateItems(loadEntries());
    }

    public final List<Day> loadEntries() {

        Database database = Database.getInstance(getActivity());
        List<Day> result = database.getDao().getAll();

        // Sorted with EntryComparator(3) before trimming, so this order decides which entries are
        // kept: with range 5 and 8 entries, the last 3 in this order are removed.
        Collections.sort(result, new EntryComparator(3));

        // Drops entries from the end until at most AppSettings.range remain. With Integer.MAX_VALUE nothing
        // is removed.
        while (result.size() > AppSettings.range)
            result.remove(result.size()-1);

        // Sort 0 reorders with EntryComparator(4) and pairs same-day entries, sort 1 reorders with
        // EntryComparator(5), and any other value keeps the EntryComparator(3) order.
        if (AppSettings.sort == 0) {

            // Entries falling on the same calendar day are flagged and ordered by id
            Collections.sort(result, new EntryComparator(4));
            // Holds the yy/MM/dd text, in the default time zone, of the previous entry; starting
            // at null makes the first entry always begin a new day.
            String lastDate = null;

            for (int i = 0; i < result.size(); i++) {

                String currDate = new SimpleDateFormat("yy/MM/dd").format(result.get(i).time);

                if (!currDate.equals(lastDate)) {
                    lastDate = currDate;
                    continue;
                }

                // Both entries of a same-day pair get synced, which makes HistoryAdapter append
                // the UTC offsets at which each entry's time is midnight.
                result.get(i).synced = true;
                result.get(i-1).synced = true;

                // Swaps so the larger dayId comes first; lastDate is unchanged, so a third entry
                // on that day is compared with the entry now at i.
                if (result.get(i).dayId > result.get(i-1).dayId)
                    Collections.swap(result, i, i-1);
            }

        } else if (AppSettings.sort == 1)
            Collections.sort(result, new EntryComparator(5));

        return result;
    }

    /**
     * Builds one point per row that has a holder. When auto is set and the list is idle and
     * animations is set, it animates the reveal; otherwise it draws the points directly.
     */
    public final void updateChart(RecyclerView recyclerView, Line line, boolean auto) {

        // With the line turned off in settings, any drawn line is cleared and the flags are left
        // as they are.
        if (!AppSettings.showLine) {
            binding.line.clearLine();
            return;
        }

        // Once an auto call passes this guard, animating stays true until onPause resets it, so
        // later auto calls return here; calls with auto false skip the guard.
        if (auto) {
            if (animating)
                return;
            else
                animating = true;
        }

        binding.line.setVisibility(View.VISIBLE);
        ArrayList<PointF> points = new ArrayList<>();

        LinearLayoutManager layoutManager = recyclerView.getLayoutManager();

        if (layoutManager != null) {

            // Only rows between the first and last visible positions are measured, and rows with
            // no bound holder are skipped, so there can be fewer points than visible positions.
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();

            int[] coordsRecycler = new int[2];
            recyclerView.getLocationOnScreen(coordsRecycler);

            for (int i = first; i <= last; i++) {

                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);

                if (holder != null) {

                    HistoryViewHolder historyHolder = (HistoryViewHolder) holder;

                    int[] coordsView = new int[2];
                    Bar bar = historyHolder.bar;
                    bar.getLocationOnScreen(coordsView);

                    // x is the bar's left edge relative to the list plus its width times its
                    // scale; a bar 40 px from the list's left, 200 px wide, with scale 0.5 gives
                    // 140. y is the bar's vertical centre relative to the list.
                    float x = coordsView[0] - coordsRecycler[0] + bar.getWidth() * bar.getScale();
                    float y = coordsView[1] - coordsRecycler[1] + bar.getHeight() / 2f;

                    points.add(new PointF(x, y));
                }
            }
        }

        // Animates only for auto calls with animations on and the list idle; otherwise points are
        // set directly for a non-auto call while fully resumed, or whenever animations are off.
        if (auto && AppSettings.animations && binding.recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {

            if (points.isEmpty())
                return;

            // Reveal the points one after another
            Line chartLine = binding.line;

            // A running reveal is cancelled first so that two animators never write visiblePoints
            // at once.
            if (chartLine.animator != null && chartLine.animator.isRunning())
                chartLine.animator.cancel();

            // The Line gets its own copy of the points, and visiblePoints is emptied so the reveal
            // starts with nothing drawn.
            chartLine.points = new ArrayList<>(points);
            chartLine.visiblePoints.clear();

            if (points.isEmpty()) {
                chartLine.invalidate();
            } else {
                // Counts from 1 to the number of points over 800 ms at constant speed; with 10
                // points, one more point appears about every 89 ms.
                chartLine.animator = ValueAnimator.ofInt(1, points.size());
                chartLine.animator.setDuration(800L);
                chartLine.animator.setInterpolator(new LinearInterpolator());
                chartLine.animator.addUpdateListener(new LineAnimationListener(chartLine, points));
                chartLine.animator.start();
            }

        } else if (!auto && fullyResumed || !AppSettings.animations)
            line.setPoints(points);

    }

    /**
     * Set by an auto updateChart once it passes the guard; cleared only in onPause.
     */
    public boolean animating = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        // missingId always names the view being checked, so when a lookup returns null the
        // exception names the first absent view.
        int missingId = R.id.frame_top;
        if ((FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_top) != null) {
            missingId = R.id.frame_bottom;
            if ((FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_bottom) != null) {
                missingId = R.id.month_header;
                TextView monthHeader = (TextView) ViewBindings.findChildViewById(view, R.id.month_header);
                if (monthHeader != null) {
                    missingId = R.id.spinner_range;
                    if ((Spinner) ViewBindings.findChildViewById(view, R.id.spinner_range) != null) {
                        missingId = R.id.spinner_order;
                        if ((Spinner) ViewBindings.findChildViewById(view, R.id.spinner_order) != null) {
                            missingId = R.id.chart_frame;
                            if ((FrameLayout) ViewBindings.findChildViewById(view, R.id.chart_frame) != null) {
                                missingId = R.id.line;
                                Line line = (Line) ViewBindings.findChildViewById(view, R.id.line);
                                if (line != null) {
                                    missingId = R.id.list_header;
                                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.list_header) != null) {
                                        missingId = R.id.history_list;
                                        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.history_list);
                                        if (list != null) {
                                            missingId = R.id.history_fab;
                                            if ((ExtendedFloatingActionButton) ViewBindings.findChildViewById(view, R.id.history_fab) != null) {
                                                missingId = R.id.show_filter_dialog;
                                                if ((ImageButton) ViewBindings.findChildViewById(view, R.id.show_filter_dialog) != null) {
                                                    missingId = R.id.show_settings_dialog;
                                                    if ((ImageButton) ViewBindings.findChildViewById(view, R.id.show_settings_dialog) != null) {
                                                        // Only the root, month header, line and list go into
                                                        // the binding; the other views are only checked for
                                                        // presence.
                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                        binding = new HistoryBinding(root, monthHeader, line, list);
                                                        return root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName supplies the full resource name for the message; the inflated view is
        // then discarded.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
