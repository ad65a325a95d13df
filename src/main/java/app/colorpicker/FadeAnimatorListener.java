/*
 * Shows the goal-reached badge while a ProgressFragment animation plays. When the animation ends,
 * it hides the badge and puts the badge alpha and the ring container and steps text scale back to
 * 1, so the next run starts from a known state.
 */
package app.colorpicker;

import android.animation.Animator;
import android.view.View;

public final class FadeAnimatorListener implements Animator.AnimatorListener
{
	public final ProgressFragment fragment;

	public FadeAnimatorListener(ProgressFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onAnimationStart(Animator animation)
	{
		fragment.binding.goalReachedBadge.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onAnimationEnd(Animator animation)
	{
		// Alpha is restored before hiding, so the next onAnimationStart shows the badge fully
		// opaque.
		fragment.binding.goalReachedBadge.setAlpha(1f);
		fragment.binding.goalReachedBadge.setVisibility(View.GONE);
		fragment.binding.ringContainer.setScaleX(1f);
		fragment.binding.ringContainer.setScaleY(1f);
		fragment.binding.stepsText.setScaleX(1f);
		fragment.binding.stepsText.setScaleY(1f);
	}

	/**
	 * Nothing is reset here, because Animator calls onAnimationEnd after onAnimationCancel and the
	 * reset happens there.
	 */
	@Override
	public final void onAnimationCancel(Animator animation)
	{
	}

	@Override
	public final void onAnimationRepeat(Animator animation)
	{
	}
}
