/*
 * Runs when a ProgressFragment animation ends and shows confetti if today's steps meet a set goal
 * and the fragment is still attached. actionType 0 shows it on every run. Any other value shows it
 * at most once per day by storing the start of today under the "confetti" preference.
 */
package app.colorpicker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;

import com.google.android.gms.internal.measurement.AppSettings;
import com.galberio.stepcounter.CounterService;
import com.galberio.stepcounter.ui.MainActivity;

import app.stats.StepUtils;

public final class ConfettiAnimatorListener extends AnimatorListenerAdapter
{
	public final int actionType;
	public final ProgressFragment fragment;

	public ConfettiAnimatorListener(ProgressFragment fragment, int actionType)
	{
		this.actionType = actionType;
		this.fragment = fragment;
	}

	@Override
	public final void onAnimationEnd(Animator animation)
	{
		switch (actionType)
		{
			case 0:
				// isAdded guards requireActivity, which would throw if the fragment was detached
				// while the animation played.
				if (fragment.isAdded() && AppSettings.hasGoal() && CounterService.dailySteps >= AppSettings.goal)
					((MainActivity) fragment.requireActivity()).showConfetti();
				break;
			default:
				if (fragment.isAdded() && AppSettings.hasGoal() && CounterService.dailySteps >= AppSettings.goal)
				{
					// A missing key reads as 0, so the first goal ever reached always shows
					// confetti. The saved value and the fresh start-of-day are rounded to float in
					// the same way, so the comparison still matches within the same day.
					float previousConfetti = fragment.requireActivity()
							.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE)
							.getFloat("confetti", 0.0F);

					// Show the confetti at most once per day
					if (previousConfetti != StepUtils.startOfDay(System.currentTimeMillis()))
					{
						Context context = fragment.requireActivity();
						float todayStart = StepUtils.startOfDay(System.currentTimeMillis());
						// commit writes synchronously, so the day is stored before the confetti
						// shows and a second animation end that day finds it.
						context.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE)
								.edit()
								.putFloat("confetti", todayStart)
								.commit();
						((MainActivity) fragment.requireActivity()).showConfetti();
					}
				}
				break;
		}
	}
}
