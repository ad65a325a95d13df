/*
 * Handles the history screen's buttons by a fixed mode. Mode 1 builds and shows a statistics
 * dialog, mode 2 builds the sort and filter dialog, and mode 0 or any other value shows an upgrade
 * toast. When N1_2.o() returns true, the statistics dialog uses the fragment's entries and the
 * static AppSettings goal and range to compute an average, the best day, the days at or above the
 * goal, and runs of seven or more such entries. The sort dialog sets each chip from AppSettings
 * and wires it to an OptionClickListener mode. When N1_2.o() is false, some chips are wired
 * instead to another instance of this class that only shows the toast.
 */
package app.statistics;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.text.format.DateFormat;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.measurement.AppSettings;
import com.google.android.gms.internal.measurement.N1_2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.divider.MaterialDivider;

import java.text.Format;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import app.stats.AnalyticsTracker;
import app.stats.Day;
import app.stats.LongKeyExtractor;
import app.stats.Streak;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

public final class StatsDialogListener implements View.OnClickListener {
    /**
     * Mode 3, given to a locked chip in the sort dialog, falls to the default toast just as mode 0
     * does.
     */
    public final int mode;
     public final HistoryFragment fragment;

    public StatsDialogListener(HistoryFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Toast.makeText(fragment.getContext(),
                        "Please upgrade to the full version", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                androidx.appcompat.app.AppCompatActivity activity = fragment.getActivity();
                // The same list is first scanned for totals and then sorted in place for streaks,
                // so loadEntries must return a mutable list.
                List<Day> entries = fragment.loadEntries();
                // Built with the default theme, unlike the sort dialog below, which passes a theme
                // resource.
                Dialog dialog = new Dialog(activity);
                // Inflated with no parent. Each lookup below sets missingId first, so if a view is
                // missing, the exception after the nested checks names the first one not found.
                View dialogView = LayoutInflater.from(activity).inflate(2131427475, null, false);
                int missingId = 2131231068;
                LinearLayout statsContent = (LinearLayout) ViewBindings.findChildViewById(dialogView, 2131231068);
                if (statsContent != null) {
                    missingId = 2131231070;
                    ConstraintLayout statsTable = (ConstraintLayout) ViewBindings.findChildViewById(dialogView, 2131231070);
                    if (statsTable != null) {
                        missingId = 2131231080;
                        MaterialCardView statsCard = (MaterialCardView) ViewBindings.findChildViewById(dialogView, 2131231080);
                        if (statsCard != null) {
                            missingId = 2131231081;
                            MaterialDivider statsDivider = (MaterialDivider) ViewBindings.findChildViewById(dialogView, 2131231081);
                            if (statsDivider != null) {
                                missingId = 2131231364;
                                TextView statsTitle = (TextView) ViewBindings.findChildViewById(dialogView, 2131231364);
                                if (statsTitle != null) {
                                    missingId = 2131231381;
                                    TextView bestDayLabel = (TextView) ViewBindings.findChildViewById(dialogView, 2131231381);
                                    if (bestDayLabel != null) {
                                        missingId = 2131231396;
                                        TextView upgradeText = (TextView) ViewBindings.findChildViewById(dialogView, 2131231396);
                                        if (upgradeText != null) {
                                            missingId = 2131231436;
                                            TextView averageLabel = (TextView) ViewBindings.findChildViewById(dialogView, 2131231436);
                                            if (averageLabel != null) {
                                                missingId = 2131231437;
                                                TextView averageText = (TextView) ViewBindings.findChildViewById(dialogView, 2131231437);
                                                if (averageText != null) {
                                                    missingId = 2131231450;
                                                    TextView daysOverGoalText = (TextView) ViewBindings.findChildViewById(dialogView, 2131231450);
                                                    if (daysOverGoalText != null) {
                                                        missingId = 2131231454;
                                                        TextView overGoalLabel = (TextView) ViewBindings.findChildViewById(dialogView, 2131231454);
                                                        if (overGoalLabel != null) {
                                                            missingId = 2131231455;
                                                            TextView bestCountText = (TextView) ViewBindings.findChildViewById(dialogView, 2131231455);
                                                            if (bestCountText != null) {
                                                                missingId = 2131231456;
                                                                TextView bestDateText = (TextView) ViewBindings.findChildViewById(dialogView, 2131231456);
                                                                if (bestDateText != null) {
                                                                    missingId = 2131231457;
                                                                    TextView streaksLabel = (TextView) ViewBindings.findChildViewById(dialogView, 2131231457);
                                                                    if (streaksLabel != null) {
                                                                        missingId = 2131231464;
                                                                        TextView streaksView = (TextView) ViewBindings.findChildViewById(dialogView, 2131231464);
                                                                        if (streaksView != null) {
                                                                            missingId = 2131231460;
                                                                            TextView periodText = (TextView) ViewBindings.findChildViewById(dialogView, 2131231460);
                                                                            if (periodText != null) {
                                                                                // The inflated root is cast to ScrollView, so the
                                                                                // layout's root must be one or this throws
                                                                                // ClassCastException.
                                                                                dialog.setContentView((ScrollView) dialogView);
                                                                                // A java.text.DateFormat in the device's date style;
                                                                                // the boxed long times below are formatted as epoch
                                                                                // milliseconds.
                                                                                Format formatter = DateFormat.getDateFormat(activity);
                                                                                int range = AppSettings.range;
                                                                                // Ranges 5, 30 and Integer.MAX_VALUE each map to a
                                                                                // string; any other range yields the text "()".
                                                                                periodText.setText("(" + (range == 5 ? activity.getString(2131820732) : range == 30 ? activity.getString(2131820731) : range == Integer.MAX_VALUE ? activity.getString(2131820596) : "") + ")");
                                                                                // When this is false, nothing is computed and only
                                                                                // the upgrade text becomes visible, so the figure
                                                                                // fields keep their layout text.
                                                                                if (N1_2.o()) {
                                                                                    int best = 0;
                                                                                    int sum = 0;
                                                                                    int daysOverGoal = 0;

                                                                                    Iterator<Day> entryIterator =
                                                                                            entries.iterator();
                                                                                    Day bestDay = null;
                                                                                    while (entryIterator.hasNext()) {
                                                                                        Day entry = entryIterator.next();
                                                                                        sum += entry.count.intValue();
                                                                                        // Strict greater-than keeps the first entry in list
                                                                                        // order when several share the top count. bestDay
                                                                                        // stays null only for an empty list.
                                                                                        if (bestDay == null || entry.count.intValue() > bestDay.count) {
                                                                                            bestDay = entry;
                                                                                        }
                                                                                        // A day that exactly meets AppSettings.goal counts as over the
                                                                                        // goal.
                                                                                        if (entry.count.intValue() >= AppSettings.goal) {
                                                                                            daysOverGoal++;
                                                                                        }
                                                                                    }
                                                                                    // Guards both the division and the bestDay
                                                                                    // dereference. With no entries, these four fields
                                                                                    // keep their layout text.
                                                                                    if (entries.size() != 0) {
                                                                                        // Integer division truncates: counts 3000, 4500 and
                                                                                        // 6001 sum to 13501, and 13501 / 3 shows 4500.
                                                                                        int averageSteps = sum / entries.size();
                                                                                        averageText.setText(String.valueOf(averageSteps));
                                                                                        best = bestDay.count;
                                                                                        bestCountText.setText(String.valueOf(best));
                                                                                        bestDateText.setText(formatter.format(Long.valueOf(bestDay.time)));
                                                                                        // Twelve qualifying days show as "12 x".
                                                                                        daysOverGoalText.setText(daysOverGoal + " x");
                                                                                    }
                                                                                    // Read once, so the whole streak scan uses one goal
                                                                                    // with the same >= rule as the over-goal count.
                                                                                    int threshold = AppSettings.goal;
                                                                                    ArrayList<Streak> streaks = new ArrayList<>();
                                                                                    // Sorts the list in place, ascending by the long key
                                                                                    // that LongKeyExtractor(1) yields for each Day. The
                                                                                    // runs below depend on this order, and the list
                                                                                    // stays sorted afterwards.
                                                                                    entries.sort(Comparator.comparingLong(new LongKeyExtractor(1)));
                                                                                    Iterator<Day> sortedIterator = entries.iterator();
                                                                                    int runLength = 0;
                                                                                    // Both start at 0 but are read only for a run of
                                                                                    // seven or more, by which time both hold entry
                                                                                    // dates.
                                                                                    long runStart = 0;
                                                                                    long runEnd = 0;
                                                                                    // Collect runs of at least 7 consecutive entries at or above the goal
                                                                                    while (true) {
                                                                                        if (sortedIterator.hasNext()) {
                                                                                            Day day = sortedIterator.next();
                                                                                            // Only an entry below the goal breaks a run, not a
                                                                                            // gap between dates. A run therefore counts entries
                                                                                            // that follow each other in the sorted list.
                                                                                            if (day.count.intValue() >= threshold) {
                                                                                                // runStart takes the date of the first qualifying entry in
                                                                                                // a run. runEnd is overwritten on each one, so it ends
                                                                                                // as the run's last date.
                                                                                                if (runLength == 0) {
                                                                                                    runStart = day.time;
                                                                                                }
                                                                                                runLength++;
                                                                                                runEnd = day.time;
                                                                                            } else {
                                                                                                // A qualifying run is recorded when the first entry
                                                                                                // below the goal ends it. With goal 5000, eight
                                                                                                // entries at or above it followed by one at 4000
                                                                                                // store Streak(8, first date, eighth date); a run of
                                                                                                // six is dropped.
                                                                                                if (runLength >= 7) {
                                                                                                    streaks.add(new Streak(runLength, runStart, runEnd));
                                                                                                }
                                                                                                // Resetting the length is enough; runStart is
                                                                                                // rewritten by the next qualifying entry.
                                                                                                runLength = 0;
                                                                                            }
                                                                                        } else {
                                                                                            // Reaching the end of the list closes a run that is
                                                                                            // still open, so a streak that includes the last
                                                                                            // entry is kept too.
                                                                                            if (runLength >= 7) {
                                                                                                streaks.add(new Streak(runLength, runStart, runEnd));
                                                                                            }
                                                                                            // Reversed so the streak that closed last in sorted
                                                                                            // order is listed first.
                                                                                            Collections.reverse(streaks);
                                                                                            // Starts with a newline, so the first streak appears
                                                                                            // on the second line of the view.
                                                                                            StringBuilder streaksText = new StringBuilder("\n");


                                                                                            Iterator<Streak> streakIterator =
                                                                                                    streaks.iterator();
                                                                                            while (streakIterator.hasNext()) {
                                                                                                Streak streak = streakIterator.next();
                                                                                                // Single-digit lengths get an extra leading space so
                                                                                                // they line up with two-digit ones.
                                                                                                if (streak.length < 10) {
                                                                                                    streaksText.append(" ");
                                                                                                }
                                                                                                // Non-breaking spaces keep each streak line from
                                                                                                // wrapping inside its number or around the arrow. A
                                                                                                // 9-entry streak renders as space, NBSP, "9 ×  ",
                                                                                                // start date, NBSP→NBSP, end date, NBSP and a
                                                                                                // newline.
                                                                                                streaksText.append("\u00a0");
                                                                                                streaksText.append(streak.length).append(" \u00d7  ");
                                                                                                streaksText.append(formatter.format(Long.valueOf(streak.start))).append("\u00a0\u2192\u00a0");
                                                                                                streaksText.append(formatter.format(Long.valueOf(streak.end))).append("\u00a0\n");
                                                                                            }
                                                                                            // With no streaks, the view shows only the leading
                                                                                            // newline.
                                                                                            streaksView.setText(streaksText);
                                                                                            // Lets the text view scroll its own content when
                                                                                            // there are more streak lines than fit.
                                                                                            streaksView.setMovementMethod(new ScrollingMovementMethod());
                                                                                            // The only exit from the while (true) loop.
                                                                                            break;
                                                                                        }
                                                                                    }
                                                                                } else {
                                                                                    upgradeText.setVisibility(View.VISIBLE);
                                                                                }
                                                                                // Both listeners receive the activity and are
                                                                                // attached before show(), so the show callback fires
                                                                                // for this display.
                                                                                dialog.setOnShowListener(new StatisticsShowListener(activity));
                                                                                dialog.setOnDismissListener(new StatisticsDismissListener(activity));
                                                                                dialog.show();
                                                                                // Applied to the window after show(); the layout
                                                                                // itself is unchanged.
                                                                                dialog.getWindow().setBackgroundDrawableResource(2131165356);
                                                                                // Leaves the switch, so only a failed lookup reaches
                                                                                // the throw below.
                                                                                break;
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
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. getResourceName turns missingId into a
                // resource name for the message, and the NullPointerException ends the click
                // without showing the dialog.
                String resourceName = dialogView.getResources().getResourceName(missingId);


                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 2:
                // A new themed dialog and layout are built on each click. If a chip below is
                // absent, findViewById returns null and the following setChecked throws
                // NullPointerException.
                Dialog sortDialog = new Dialog(fragment.getActivity(), 2131886417);
                sortDialog.setContentView(2131427472);
                Chip period5 = sortDialog.findViewById(2131230850);
                // Each period chip is checked only on an exact match, so a range other than 5, 30
                // or Integer.MAX_VALUE leaves all three unchecked.
                period5.setChecked(AppSettings.range == 5);
                period5.setOnClickListener(new OptionClickListener(fragment, sortDialog, 4));
                Chip period30 = sortDialog.findViewById(2131230846);
                period30.setChecked(AppSettings.range == 30);
                period30.setOnClickListener(new OptionClickListener(fragment, sortDialog, 5));
                Chip periodAll = sortDialog.findViewById(2131230847);
                // When true, this chip behaves like the other period chips and passes mode 6,
                // which OptionClickListener handles in its default branch as Integer.MAX_VALUE.
                if (N1_2.o()) {
                    periodAll.setChecked(AppSettings.range == Integer.MAX_VALUE);
                    periodAll.setOnClickListener(new OptionClickListener(fragment, sortDialog, 6));
                } else {
                    // Otherwise the chip is restyled with a tint and icon and made non-checkable,
                    // so tapping it never checks it. It is wired to mode 3, which only shows the
                    // upgrade toast.
                    periodAll.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.requireActivity(), 2131035064)));
                    periodAll.setChipIcon(ContextCompat.getDrawable(fragment.requireActivity(), 2131165373));
                    periodAll.setOnClickListener(new StatsDialogListener(fragment, 3));
                    periodAll.setCheckable(false);
                    periodAll.setChipIconVisible(true);
                }
                Chip sortNewer = sortDialog.findViewById(2131230848);
                // The two sort chips are checked by AppSettings.sort 0 and 1 and send
                // OptionClickListener modes 0 and 1.
                sortNewer.setChecked(AppSettings.sort == 0);
                sortNewer.setOnClickListener(new OptionClickListener(fragment, sortDialog, 0));
                Chip sortOlder = sortDialog.findViewById(2131230849);
                sortOlder.setChecked(AppSettings.sort == 1);
                sortOlder.setOnClickListener(new OptionClickListener(fragment, sortDialog, 1));
                Chip toggleLine = sortDialog.findViewById(2131231059);
                // Same gating as the all-period chip; the locked version uses mode 0, which shows
                // the same toast as mode 3.
                if (N1_2.o()) {
                    toggleLine.setChecked(AppSettings.showLine);
                    toggleLine.setOnClickListener(new OptionClickListener(fragment, sortDialog, 2));
                } else {
                    toggleLine.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.requireActivity(), 2131035064)));
                    toggleLine.setChipIcon(ContextCompat.getDrawable(fragment.requireActivity(), 2131165373));
                    toggleLine.setOnClickListener(new StatsDialogListener(fragment, 0));
                    toggleLine.setCheckable(false);
                    toggleLine.setChipIconVisible(true);
                }
                // The bars toggle is wired without the N1_2.o() check, so it works in both cases.
                Chip toggleBars = sortDialog.findViewById(2131230819);
                toggleBars.setChecked(AppSettings.showBars);
                toggleBars.setOnClickListener(new OptionClickListener(fragment, sortDialog, 3));
                // Logged each time the dialog is built, just before it is shown.
                AnalyticsTracker.logButtonClick(fragment.requireActivity(), "sortDialog");
                // OptionClickListener never dismisses this dialog, so several options can be
                // changed while it stays open.
                sortDialog.show();
                break;
            default:
                // Reached for mode 3 and any mode value other than 0, 1 or 2.
                Toast.makeText(fragment.getContext(),
                        "Please upgrade to the full version", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
