/*
 * Builds the step-progress screen from static counters and settings. onCreateView inflates the
 * layout and draws a ring from CounterService.dailySteps and AppSettings.goal. refreshUi fills the
 * text rows, reloads every stored Day from the database and counts the streak. onResume reads the
 * history that refreshUi left behind to decide on the goal badge and its animation. The fragment
 * keeps binding, progressRing, history, goalsReached and pulseAnimator between these callbacks,
 * and clicks go to MainClickListener instances with action codes 0 to 4.
 */
package app.colorpicker;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.BlurMaskFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.google.android.gms.internal.measurement.AppSettings;
import com.google.android.gms.internal.measurement.N1_2;
import com.galberio.stepcounter.CounterService;
import com.galberio.stepcounter.CustomApplication;
import com.galberio.stepcounter.Database;
import com.galberio.stepcounter.R;
import com.galberio.stepcounter.ui.MainActivity;

import databinding.layouts.ProgressFragmentBinding;
import app.stats.AnalyticsTracker;
import app.stats.Day;
import app.stats.StepUtils;

import java.util.Comparator;
import java.util.List;

/**
 * Shows today's count as a ring plus rows of derived values, and a streak of days that reached
 * AppSettings.goal. The pulse animation is built in onResume and stopped in onPause and onDestroyView.
 */
public class ProgressFragment extends TrackedFragment {
    /**
     * Passed to setDuration for every animator in the pulse set, so all of them share one period.
     */
    private static final int FADE_DURATION = 2000;
    /**
     * Starting streak value, reset before each count. It is also the cookie count shown when
     * AppSettings.cookieKcal is 0.
     */
    public static final int ZERO_VALUE = 0;

    /**
     * Assigned only in onCreateView; refreshUi checks it for null before touching any view.
     */
    public ProgressFragmentBinding binding;
    public ArcProgressView progressRing;
    /**
     * Null until onResume builds it. onDestroyView resets it to null only when it is still
     * running.
     */
    public AnimatorSet pulseAnimator;
    public int goalsReached = ZERO_VALUE;
    /**
     * Every stored Day, sorted by time ascending in refreshUi, so the last element is the newest
     * day.
     */
    public List<Day> history;


    /**
     * The ring is built in code and added to ringContainer. Its numbers are a snapshot taken here,
     * and refreshUi keeps them current later.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        // attachToParent is false, so the returned root is not added to viewGroup here.
        binding = (ProgressFragmentBinding) androidx.databinding.DataBindingUtil.inflate(
                inflater,
                R.layout.progress_fragment,
                viewGroup,
                false,
                null
        );

        // ring showing today's steps against the goal
        int steps = CounterService.dailySteps;
        int goal = AppSettings.goal;
        ArcProgressView ring = new ArcProgressView(getActivity());
        ring.nowAngle = 0;
        ring.goalAngle = 0;
        ring.radius = 1.0;
        ring.animatedAngle = 0.0;
        ring.displayValue = steps;
        ring.maxValue = goal;
        // Scales steps to degrees: 2500 steps toward a goal of 10000 gives 0.25 × 360 = 90, and
        // the cast drops any fraction. A goal of 0 draws a full 360 instead of dividing by zero.
        // Steps above the goal give more than 360; for example, 15000 of 10000 gives 540.
        ring.nowAngle = goal == 0 ? 360 : (int) ((double) steps / goal * 360.0);
        // The goal arc is always the full circle, and refreshUi restores this value if it has
        // changed.
        ring.goalAngle = 360;

        Paint arcPaint = new Paint();
        ring.nowPaint = arcPaint;
        arcPaint.setColor(ring.getResources().getColor(2131034169));
        arcPaint.setStrokeWidth(5.0F);
        arcPaint.setStyle(Paint.Style.STROKE);

        Paint blurredArcPaint = new Paint(arcPaint);
        blurredArcPaint.setStrokeWidth(10.0F);
        blurredArcPaint.setMaskFilter(new BlurMaskFilter(40.0F, BlurMaskFilter.Blur.NORMAL));

        Paint trackPaint = new Paint();
        ring.goalPaint = trackPaint;
        trackPaint.setColor(ring.getResources().getColor(2131034140));
        trackPaint.setStrokeWidth(4.0F);
        trackPaint.setStyle(Paint.Style.STROKE);

        Paint textPaint = new Paint();
        ring.textPaint = textPaint;
        textPaint.setColor(ring.getResources().getColor(2131034112));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(150.0F);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Copy of the text paint, recolored to the arc color, with an OUTER blur that draws a glow
        // around the glyphs instead of the glyphs themselves.
        Paint glowPaint = new Paint(textPaint);
        ring.labelPaint = glowPaint;
        glowPaint.setColor(ring.getResources().getColor(2131034169));
        glowPaint.setMaskFilter(new BlurMaskFilter(14.0F, BlurMaskFilter.Blur.OUTER));

        progressRing = ring;
        binding.ringContainer.addView(progressRing);
        progressRing.setOnClickListener(new MainClickListener(this, 0));
        return binding.mRoot;
    }

    /**
     * Connects the remaining MainClickListener actions: 1 for the permission warning, 2 for the
     * promo button, 3 for the ring container and 4 for the streak text.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.permissionWarning.setOnClickListener(new MainClickListener(this, 1));

        // The promo button is shown and wired only when N1_2.o() returns false. Otherwise it keeps
        // the visibility set in the layout.
        if (!N1_2.o()) {
            binding.promoButton.setVisibility(View.VISIBLE);
            binding.promoButton.setOnClickListener(new MainClickListener(this, 2));
        }
        binding.ringContainer.setOnClickListener(new MainClickListener(this, 3));
        binding.streakText.setOnClickListener(new MainClickListener(this, 4));

    }

    /**
     * Every path that does not start or resume the animation hides the badge. A badge left visible
     * from an earlier visit is therefore cleared once the goal or the history no longer qualifies.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // The badge shows only when the newest day in history reached AppSettings.goal and AppSettings.animations is set.
        // history is filled by refreshUi, so until refreshUi first runs, history is null and the
        // badge stays hidden.
        if(AppSettings.hasGoal()) {
            if(history == null || history.isEmpty()){
                binding.goalReachedBadge.setVisibility(View.GONE);
            }
            else{
                if(history.get(history.size() - 1).count >= AppSettings.goal && AppSettings.animations){
                    binding.goalReachedBadge.setVisibility(View.VISIBLE);
                    if(AppSettings.animations) {
                        // A paused set is resumed where it stopped. A new set is built only when
                        // none exists or the old one has stopped, so returning while a set is
                        // still running starts no second set.
                        if (pulseAnimator != null && pulseAnimator.isPaused()) {
                            pulseAnimator.resume();
                        } else if (pulseAnimator == null || !pulseAnimator.isRunning()) {

                            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(binding.goalReachedBadge, "alpha", 0f, 1f);
                            fadeIn.setDuration(FADE_DURATION);
                            fadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
                            // INFINITE repeats forever. With REVERSE, each 2000 ms pass runs back again,
                            // so one fade in and out takes 4 seconds. All seven animators share
                            // this duration and mode so they stay in step.
                            fadeIn.setRepeatCount(ValueAnimator.INFINITE);
                            fadeIn.setRepeatMode(ValueAnimator.REVERSE);

                            // The ring container grows to 105% and back on both axes, about its
                            // pivot, which is the view's center unless changed.
                            ObjectAnimator ringPulseX = ObjectAnimator.ofFloat(
                                    binding.ringContainer,
                                    "scaleX",
                                    1f,
                                    1.05f
                            );
                            ringPulseX.setDuration(FADE_DURATION);
                            ringPulseX.setRepeatCount(ValueAnimator.INFINITE);
                            ringPulseX.setRepeatMode(ValueAnimator.REVERSE);

                            ObjectAnimator ringPulseY = ObjectAnimator.ofFloat(
                                    binding.ringContainer,
                                    "scaleY",
                                    1f,
                                    1.05f
                            );
                            ringPulseY.setDuration(FADE_DURATION);
                            ringPulseY.setRepeatCount(ValueAnimator.INFINITE);
                            ringPulseY.setRepeatMode(ValueAnimator.REVERSE);

                            ObjectAnimator badgePulseX = ObjectAnimator.ofFloat(
                                    binding.goalReachedBadge,
                                    "scaleX",
                                    1f,
                                    1.05f
                            );
                            badgePulseX.setDuration(FADE_DURATION);
                            badgePulseX.setRepeatCount(ValueAnimator.INFINITE);
                            badgePulseX.setRepeatMode(ValueAnimator.REVERSE);

                            ObjectAnimator badgePulseY = ObjectAnimator.ofFloat(
                                    binding.goalReachedBadge,
                                    "scaleY",
                                    1f,
                                    1.05f
                            );
                            badgePulseY.setDuration(FADE_DURATION);
                            badgePulseY.setRepeatCount(ValueAnimator.INFINITE);
                            badgePulseY.setRepeatMode(ValueAnimator.REVERSE);

                            // The step text swings to 110%, twice the growth of the ring and the
                            // badge.
                            ObjectAnimator stepsPulseX = ObjectAnimator.ofFloat(
                                    binding.stepsText,
                                    "scaleX",
                                    1f,
                                    1.1f
                            );
                            stepsPulseX.setDuration(FADE_DURATION);
                            stepsPulseX.setRepeatCount(ValueAnimator.INFINITE);
                            stepsPulseX.setRepeatMode(ValueAnimator.REVERSE);

                            ObjectAnimator stepsPulseY = ObjectAnimator.ofFloat(
                                    binding.stepsText,
                                    "scaleY",
                                    1f,
                                    1.1f
                            );
                            stepsPulseY.setDuration(FADE_DURATION);
                            stepsPulseY.setRepeatCount(ValueAnimator.INFINITE);
                            stepsPulseY.setRepeatMode(ValueAnimator.REVERSE);

                            // playTogether starts all seven animators at the same moment when the
                            // set starts.
                            pulseAnimator = new AnimatorSet();
                            pulseAnimator.playTogether(ringPulseX, ringPulseY, badgePulseX, badgePulseY, stepsPulseX, stepsPulseY, fadeIn);

                            // The listener is added before start(), so it receives the start event
                            // as well as any later end or cancel.
                            pulseAnimator.addListener(new FadeAnimatorListener(this));

                            pulseAnimator.start();
                        }
                    }
                }
                else binding.goalReachedBadge.setVisibility(View.GONE);
            }
        }
        else binding.goalReachedBadge.setVisibility(View.GONE);
        AnalyticsTracker.logScreenView(requireActivity(), getClass().getSimpleName());
    }

    @Override
    public final void onPause(){
        // cancel() stops the set but keeps the reference. The next onResume then sees it not
        // running and builds a fresh set.
        if (pulseAnimator != null && pulseAnimator.isRunning()) {
            pulseAnimator.cancel();
        }

        AnalyticsTracker.logFragmentViewDuration(requireActivity(), getClass().getSimpleName());
        super.onPause();
    }

    @Override
    public final void refreshUi() {
        // Does nothing unless isAdded() holds and the view exists; binding is only assigned in
        // onCreateView.
        if (isAdded()) {
            if (binding != null) {
                binding.stepsText.setText(String.valueOf(CounterService.dailySteps));

                // The distance row is hidden when AppSettings.strideLength() is 0, though its text
                // is still set.
                binding.distanceText.setVisibility(AppSettings.strideLength() != 0 ? View.VISIBLE : View.GONE);
                // AppSettings.unit selects metric (0) or imperial units
                float distance = CounterService.dailySteps * AppSettings.strideLength() / (AppSettings.unit == 0 ? 100000.0F : 63360.0F);
                binding.distanceText.setText(
                    StepUtils.decimalFormat2.format(distance) + (AppSettings.unit == 0 ? "\u00a0km" : "\u00a0miles")
                );

                // Active time is shown only when AppSettings.activityThreshold is nonzero.
                // formatDuration formats CounterService.activeMinutes for this activity.
                binding.durationText.setVisibility(AppSettings.activityThreshold != 0 ? View.VISIBLE : View.GONE);
                binding.durationText.setText(StepUtils.formatDuration(CounterService.activeMinutes, requireActivity(), true));

                // Calories come from unit, height, weight and steps. They are formatted by
                // StepUtils.wholeNumberFormat, with a non-breaking space before kcal.
                binding.caloriesText.setVisibility(AppSettings.canComputeCalories() ? View.VISIBLE : View.GONE);
                binding.caloriesText.setText(
                    StepUtils.wholeNumberFormat.format(
                        StepUtils.calculateCalories(
                            AppSettings.unit,
                            AppSettings.height,
                            AppSettings.weight,
                            CounterService.dailySteps
                        )
                    ) + "\u00a0kcal"
                );

                // The percent is truncated and has no cap: 6000 of 8000 gives 75, 6001 also gives
                // 75, 12000 gives 150, and a goal of 0 shows 100.
                binding.percentText.setVisibility(AppSettings.hasGoal() ? View.VISIBLE : View.GONE);
                binding.percentText.setText(
                    (AppSettings.goal != 0 ? (int) ((CounterService.dailySteps / (float) AppSettings.goal) * 100) : 100) + "%"
                );

                binding.remainingText.setVisibility(AppSettings.hasGoal() ? View.VISIBLE : View.GONE);
                // With a goal of 8000 and 6000 steps, this reads 2000 followed by the
                // progress_missing string. Once steps equal or pass the goal, the
                // progress_goal_reached string is shown.
                binding.remainingText.setText(
                    (
                        AppSettings.goal > CounterService.dailySteps
                            ? (AppSettings.goal - CounterService.dailySteps) + " " + getString(R.string.progress_missing)
                            : getString(R.string.progress_goal_reached)
                    )
                );

                if (progressRing.goalAngle != 360) {
                    progressRing.goalAngle = 360;
                    progressRing.invalidate();
                }
                // Today's steps, the goal and a ConfettiAnimatorListener with action 1 are passed
                // to the ring on every refresh.
                progressRing.setValue(
                        CounterService.dailySteps,
                        AppSettings.goal,
                        CounterService.dailySteps,
                        new ConfettiAnimatorListener(this, 1)
                );

                // The calorie value is cut to an int before the division, so 450.7 kcal is divided
                // as 450. When AppSettings.cookieKcal is 0, the count is ZERO_VALUE.
                binding.cookiesText.setVisibility(AppSettings.canComputeCookies() ? View.VISIBLE : View.GONE);
                binding.cookiesText.setText(
                    (
                        AppSettings.cookieKcal != 0 ? (int) StepUtils.calculateCalories(
                            AppSettings.unit,
                            AppSettings.height,
                            AppSettings.weight,
                            CounterService.dailySteps
                        ) / AppSettings.cookieKcal : ZERO_VALUE
                    ) + "\u00a0" + CustomApplication.localize(
                        CustomApplication.localize(requireActivity())
                    ).getString(R.string.tiny_cookie)
                );

                // The cast requires the host activity to be a MainActivity; any other host throws
                // ClassCastException here.
                binding.permissionWarning.setVisibility(((MainActivity) getActivity()).permissionsMissing ? View.VISIBLE : View.GONE);

                // The whole table is reloaded from the DAO on every refresh and kept in history
                // for onResume.
                history = Database.getInstance(getActivity()).getDao().getAll();
                // Reset first, so each refresh counts the streak from zero instead of adding to
                // the last count.
                goalsReached = ZERO_VALUE;
                if (history != null && !history.isEmpty()) {
                    // Sorting from oldest to newest lets the loop below walk backward from the
                    // newest day. sort() changes the list returned by getAll() in place.
                    history.sort(Comparator.comparingLong(day -> day.time));
                    // Days whose time is at or after this start of day count as today for the skip
                    // rule below.
                    long todayStart = StepUtils.startOfDay(System.currentTimeMillis());
                    // count the days in a row, newest first, that reached the goal
                    for (int i = history.size() - 1; i >= 0; i--) {
                        Day day = history.get(i);
                        // A day from today that is below AppSettings.goal is skipped rather than ending the
                        // streak. Any earlier day below it stops the count. For example, met, met,
                        // missed, met, then today at half gives a count of 1.
                        if (day.time < todayStart || day.count >= AppSettings.goal) {
                            if(day.count >= AppSettings.goal) {
                                goalsReached++;
                            }
                            else break;
                        }
                    }
                }
                // The streak row follows AppSettings.hasGoal(), not whether any day qualified, so
                // a count of 0 is still shown.
                binding.streakText.setVisibility(!AppSettings.hasGoal() ? View.GONE : View.VISIBLE);
                // No separator is added, so any space between the number and the label must come
                // from progress_goal_reached_days.
                binding.streakText.setText(
                    goalsReached + getString(R.string.progress_goal_reached_days)
                );
            }
        }
    }

    @Override
    public final void onDestroyView() {
        // Only a running set is cancelled and cleared. A set already cancelled in onPause is not
        // running, so its reference stays; the next onResume treats it as stopped and builds a new
        // set on the new views.
        if (pulseAnimator != null && pulseAnimator.isRunning()) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
        super.onDestroyView();
    }

}
