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
		fragment.binding.overlay.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onAnimationEnd(Animator animation)
	{
		fragment.binding.overlay.setAlpha(1f);
		fragment.binding.overlay.setVisibility(View.GONE);
		fragment.binding.ringView.setScaleX(1f);
		fragment.binding.ringView.setScaleY(1f);
		fragment.binding.labelView.setScaleX(1f);
		fragment.binding.labelView.setScaleY(1f);
	}

	@Override
	public final void onAnimationCancel(Animator animation)
	{
	}

	@Override
	public final void onAnimationRepeat(Animator animation)
	{
	}
}
