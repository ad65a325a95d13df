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

/**
 * Mode 0 and any unknown mode show the upgrade toast. Mode 1 builds the statistics dialog, and
 * mode 2 builds the sort and period dialog.
 */
public final class StatsDialogListener implements View.OnClickListener {
    public final int mode;
     public final HistoryFragment fragment;

    public StatsDialogListener(HistoryFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        HistoryFragment fragment=this.fragment;
        switch (mode) {
            case 0:
                Toast.makeText(fragment.getContext(),
                        "Please upgrade to the full version", 0).show();
                break;
            case 1:
                androidx.appcompat.app.AppCompatActivity it = fragment.getActivity();
                List<Day> entries = fragment.loadEntries();
                Dialog dialog = new Dialog(it);
                // Inflated with no parent. Each lookup below sets id first, so if a view is
                // missing, the exception after the nested checks names the first one not found.
                View dialogView = LayoutInflater.from(it).inflate(2131427475, null, false);
                int id = 2131231068;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(dialogView, 2131231068);
                if (linearLayout != null) {
                    id = 2131231070;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(dialogView, 2131231070);
                    if (constraintLayout != null) {
                        id = 2131231080;
                        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(dialogView, 2131231080);
                        if (materialCardView != null) {
                            id = 2131231081;
                            MaterialDivider materialDivider = (MaterialDivider) ViewBindings.findChildViewById(dialogView, 2131231081);
                            if (materialDivider != null) {
                                id = 2131231364;
                                TextView labelView1 = (TextView) ViewBindings.findChildViewById(dialogView, 2131231364);
                                if (labelView1 != null) {
                                    id = 2131231381;
                                    TextView labelView2 = (TextView) ViewBindings.findChildViewById(dialogView, 2131231381);
                                    if (labelView2 != null) {
                                        id = 2131231396;
                                        TextView upgradeText = (TextView) ViewBindings.findChildViewById(dialogView, 2131231396);
                                        if (upgradeText != null) {
                                            id = 2131231436;
                                            TextView labelView3 = (TextView) ViewBindings.findChildViewById(dialogView, 2131231436);
                                            if (labelView3 != null) {
                                                id = 2131231437;
                                                TextView averageText = (TextView) ViewBindings.findChildViewById(dialogView, 2131231437);
                                                if (averageText != null) {
                                                    id = 2131231450;
                                                    TextView daysOverGoalText = (TextView) ViewBindings.findChildViewById(dialogView, 2131231450);
                                                    if (daysOverGoalText != null) {
                                                        id = 2131231454;
                                                        TextView labelView4 = (TextView) ViewBindings.findChildViewById(dialogView, 2131231454);
                                                        if (labelView4 != null) {
                                                            id = 2131231455;
                                                            TextView bestCountText = (TextView) ViewBindings.findChildViewById(dialogView, 2131231455);
                                                            if (bestCountText != null) {
                                                                id = 2131231456;
                                                                TextView bestDateText = (TextView) ViewBindings.findChildViewById(dialogView, 2131231456);
                                                                if (bestDateText != null) {
                                                                    id = 2131231457;
                                                                    TextView labelView5 = (TextView) ViewBindings.findChildViewById(dialogView, 2131231457);
                                                                    if (labelView5 != null) {
                                                                        id = 2131231464;
                                                                        TextView streaksView = (TextView) ViewBindings.findChildViewById(dialogView, 2131231464);
                                                                        if (streaksView != null) {
                                                                            id = 2131231460;
                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(dialogView, 2131231460);
                                                                            if (textView != null) {
                                                                                // The layout root must be a ScrollView, or this cast
                                                                                // throws ClassCastException.
                                                                                dialog.setContentView((ScrollView) dialogView);
                                                                                Format formatter = DateFormat.getDateFormat(it);
                                                                                int mode = AppSettings.range;
                                                                                // The label names the current period. Any value
                                                                                // other than 5, 30 or Integer.MAX_VALUE yields just
                                                                                // "()".
                                                                                textView.setText("(" + (mode == 5 ? it.getString(2131820732) : mode == 30 ? it.getString(2131820731) : mode == Integer.MAX_VALUE ? it.getString(2131820596) : "") + ")");
                                                                                // Without N1_2.o() none of the figures or streaks
                                                                                // are filled in. Only upgradeText is made visible (0
                                                                                // is View.VISIBLE).
                                                                                if (N1_2.o()) {
                                                                                    int best = 0;
                                                                                    int sum = 0;
                                                                                    int daysOverGoal = 0;

                                                                                    Iterator<Day> it2 =
                                                                                            entries.iterator();
                                                                                    Day bestDay = null;
                                                                                    while (it2.hasNext()) {
                                                                                        Day next = it2.next();
                                                                                        sum += next.count.intValue();
                                                                                        // The comparison is strict, so among days with equal
                                                                                        // maximum steps the first one in list order stays
                                                                                        // the best day.
                                                                                        if (bestDay == null || next.count.intValue() > bestDay.count) {
                                                                                            bestDay = next;
                                                                                        }
                                                                                        // A day that exactly meets AppSettings.goal counts as over the
                                                                                        // goal.
                                                                                        if (next.count.intValue() >= AppSettings.goal) {
                                                                                            daysOverGoal++;
                                                                                        }
                                                                                    }
                                                                                    // On an empty list the four fields keep their layout
                                                                                    // text and the division by zero is avoided. Here
                                                                                    // bestDay is never null. Example: steps 4000, 6000
                                                                                    // and 8001 give a sum of 18001 and an average of
                                                                                    // 6000, because integer division truncates.
                                                                                    if (entries.size() != 0) {
                                                                                        int averageSteps = sum / entries.size();
                                                                                        averageText.setText(String.valueOf(averageSteps));
                                                                                        best = bestDay.count;
                                                                                        bestCountText.setText(String.valueOf(best));
                                                                                        bestDateText.setText(formatter.format(Long.valueOf(bestDay.time)));
                                                                                        daysOverGoalText.setText(daysOverGoal + " x");
                                                                                    }
                                                                                    int threshold = AppSettings.goal;
                                                                                    ArrayList<Streak> streaks = new ArrayList<>();
                                                                                    // Sorts the loaded list in place, ascending by the
                                                                                    // extracted key. Runs count consecutive entries in
                                                                                    // this order, not calendar days, so a day with no
                                                                                    // entry does not end a run.
                                                                                    entries.sort(Comparator.comparingLong(new LongKeyExtractor(1)));
                                                                                    Iterator<Day> it6 = entries.iterator();
                                                                                    int i = 0;
                                                                                    long j = 0;
                                                                                    long j2 = 0;
                                                                                    // Collect runs of at least 7 consecutive entries at or above the goal
                                                                                    while (true) {
                                                                                        if (it6.hasNext()) {
                                                                                            Day day = it6.next();
                                                                                            if (day.count.intValue() >= threshold) {
                                                                                                // j takes the date of the first qualifying entry in
                                                                                                // a run. j2 is overwritten on each one, so it ends
                                                                                                // as the run's last date.
                                                                                                if (i == 0) {
                                                                                                    j = day.time;
                                                                                                }
                                                                                                i++;
                                                                                                j2 = day.time;
                                                                                            } else {
                                                                                                // Runs shorter than 7 entries are dropped. Example:
                                                                                                // with a goal of 10000, eight entries of 12000
                                                                                                // followed by one of 9000 add Streak(8, first date,
                                                                                                // eighth date).
                                                                                                if (i >= 7) {
                                                                                                    streaks.add(new Streak(i, j, j2));
                                                                                                }
                                                                                                i = 0;
                                                                                            }
                                                                                        } else {
                                                                                            // Flushes a run that is still open when the list
                                                                                            // ends; otherwise a streak reaching the last entry
                                                                                            // would be lost.
                                                                                            if (i >= 7) {
                                                                                                streaks.add(new Streak(i, j, j2));
                                                                                            }
                                                                                            // The scan found streaks in ascending order, so
                                                                                            // reversing lists the latest streak first.
                                                                                            Collections.reverse(streaks);
                                                                                            StringBuilder streaksText = new StringBuilder("\n");


                                                                                            Iterator<Streak> it7 =
                                                                                                    streaks.iterator();
                                                                                            while (it7.hasNext()) {
                                                                                                Streak streak = it7.next();
                                                                                                // Lengths are at least 7, so this pads 7 to 9 to
                                                                                                // line up with two-digit lengths. Lengths of 100 or
                                                                                                // more are not aligned.
                                                                                                if (streak.length < 10) {
                                                                                                    streaksText.append(" ");
                                                                                                }
                                                                                                streaksText.append("\u00a0");
                                                                                                streaksText.append(streak.length).append(" \u00d7  ");
                                                                                                streaksText.append(formatter.format(Long.valueOf(streak.start))).append("\u00a0\u2192\u00a0");
                                                                                                streaksText.append(formatter.format(Long.valueOf(streak.end))).append("\u00a0\n");
                                                                                            }
                                                                                            streaksView.setText(streaksText);
                                                                                            // Lets the TextView scroll its own text when the
                                                                                            // streak list is taller than the view.
                                                                                            streaksView.setMovementMethod(new ScrollingMovementMethod());
                                                                                            break;
                                                                                        }
                                                                                    }
                                                                                } else {
                                                                                    upgradeText.setVisibility(View.VISIBLE);
                                                                                }
                                                                                dialog.setOnShowListener(new StatisticsShowListener(it));
                                                                                dialog.setOnDismissListener(new StatisticsDismissListener(it));
                                                                                dialog.show();
                                                                                // The window background is set after show(). Its
                                                                                // value comes from a resource id.
                                                                                dialog.getWindow().setBackgroundDrawableResource(2131165356);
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
                // Reached only when a lookup returned null. The successful path leaves the switch
                // through the break above.
                String string = dialogView.getResources().getResourceName(id);


                throw new NullPointerException("Missing required view with ID: ".concat(string));
            case 2:
                fragment.getClass();
                // The chip lookups below are used without null checks, so this layout must contain
                // every chip.
                Dialog stepGoalDialog = new Dialog(fragment.getActivity(), 2131886417);
                stepGoalDialog.setContentView(2131427472);
                Chip period5 = stepGoalDialog.findViewById(2131230850);
                period5.setChecked(AppSettings.range == 5);
                // OptionClickListener modes 4, 5 and 6 map to periods 5, 30 and Integer.MAX_VALUE
                // (6 falls to its default branch).
                period5.setOnClickListener(new OptionClickListener(fragment, stepGoalDialog, 4));
                Chip period30 = stepGoalDialog.findViewById(2131230846);
                period30.setChecked(AppSettings.range == 30);
                period30.setOnClickListener(new OptionClickListener(fragment, stepGoalDialog, 5));
                Chip periodAll = stepGoalDialog.findViewById(2131230847);
                if (N1_2.o()) {
                    periodAll.setChecked(AppSettings.range == Integer.MAX_VALUE);
                    periodAll.setOnClickListener(new OptionClickListener(fragment, stepGoalDialog, 6));
                } else {
                    // Without N1_2.o() this chip is tinted, given an icon and made non-checkable.
                    // Its click goes to mode 3, which falls to the default upgrade toast.
                    periodAll.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.requireActivity(), 2131035064)));
                    periodAll.setChipIcon(ContextCompat.getDrawable(fragment.requireActivity(), 2131165373));
                    periodAll.setOnClickListener(new StatsDialogListener(fragment, 3));
                    periodAll.setCheckable(false);
                    periodAll.setChipIconVisible(true);
                }
                Chip sortNewer = stepGoalDialog.findViewById(2131230848);
                sortNewer.setChecked(AppSettings.sort == 0);
                sortNewer.setOnClickListener(new OptionClickListener(fragment, stepGoalDialog, 0));
                Chip sortOlder = stepGoalDialog.findViewById(2131230849);
                sortOlder.setChecked(AppSettings.sort == 1);
                sortOlder.setOnClickListener(new OptionClickListener(fragment, stepGoalDialog, 1));
                Chip toggleLine = stepGoalDialog.findViewById(2131231059);
                if (N1_2.o()) {
                    toggleLine.setChecked(AppSettings.showLine);
                    toggleLine.setOnClickListener(new OptionClickListener(fragment, stepGoalDialog, 2));
                } else {
                    toggleLine.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.requireActivity(), 2131035064)));
                    toggleLine.setChipIcon(ContextCompat.getDrawable(fragment.requireActivity(), 2131165373));
                    // The locked line toggle reuses mode 0, the same upgrade toast. The bars
                    // toggle below is never locked.
                    toggleLine.setOnClickListener(new StatsDialogListener(fragment, 0));
                    toggleLine.setCheckable(false);
                    toggleLine.setChipIconVisible(true);
                }
                Chip toggleBars = stepGoalDialog.findViewById(2131230819);
                toggleBars.setChecked(AppSettings.showBars);
                toggleBars.setOnClickListener(new OptionClickListener(fragment, stepGoalDialog, 3));
                // The click is logged before the dialog is shown.
                AnalyticsTracker.logButtonClick(fragment.requireActivity(), "sortDialog");
                stepGoalDialog.show();
                break;
            default:
                Toast.makeText(fragment.getContext(),
                        "Please upgrade to the full version", 0).show();
                break;
        }
    }
}
