package app.colorpicker;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.gms.internal.measurement.AppSettings;
import com.galberio.stepcounter.CounterService;
import com.galberio.stepcounter.R;
import com.galberio.stepcounter.ui.MainActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import app.setup.OnboardingDialogFragment;

public final class MainClickListener implements View.OnClickListener
{
	public final int actionType;
	public final ProgressFragment fragment;

	public MainClickListener(ProgressFragment fragment, int actionType)
	{
		this.actionType = actionType;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view)
	{
		switch (actionType)
		{
			case 0:
				int steps = CounterService.dailySteps;
				fragment.progressRing.setValue(steps, AppSettings.goal, steps, new ConfettiAnimatorListener(fragment, 0));
				break;
			case 1:
				new OnboardingDialogFragment()
						.show(fragment.requireActivity().getSupportFragmentManager(), "WelcomeBottomSheet");
				break;
			case 2:
				new PurchaseFragment().show(fragment.requireActivity()
						.getSupportFragmentManager(), "PurchaseFragmentDialogTag");
				break;
			case 3:
				if (AppSettings.hasGoal() && CounterService.dailySteps >= AppSettings.goal)
					((MainActivity) fragment.requireActivity()).showConfetti();
				break;
			default:
				if (AppSettings.hasGoal() && CounterService.dailySteps >= AppSettings.goal)
				{
					compat.HostActivity activity = (MainActivity) fragment.requireActivity();
					int goalsReached = fragment.goalsReached;
					if (AppSettings.animations)
					{
						Drawable drawable = compat.DrawableCompat.getDrawable(activity, 2131165421);
						Z3.b_2 source = new Z3.b_2(drawable, true);
						Y3.b_2 timeProcessor = new Y3.b_2(TimeUnit.SECONDS);
						Y3.c emitterConfig = new Y3.c(timeProcessor);
						emitterConfig.b = emitterConfig.a / goalsReached / 1000.0F;
						V2.c party = new V2.c(emitterConfig);
						X3.b_2 withAngle = X3.b_2.a((X3.b_2) party.s, 270, 0, 0.0F, 0.0F, null, null, null, 0L, null, null,
								16382);
						party.s = withAngle;
						X3.b_2 withSpread = X3.b_2.a(withAngle, 0, 90, 0.0F, 0.0F, null, null, null, 0L, null, null, 16381);
						party.s = withSpread;
						X3.b_2 withSpeed = X3.b_2.a(withSpread, 0, 0, 1.0F, 4.0F, null, null, null, 0L, null, null, 16371);
						party.s = withSpeed;
						party.s = X3.b_2.a(withSpeed, 0, 0, 0.0F, 0.0F, null, null, null, 2000L, null, null, 16127);
						party.z(source);
						party.B(new Z3.e_2(4.0F, 0.3F, 16));
						party.w();
						party.s(Arrays.asList(new Integer[]{16777215, 16707531, 16638102, 16568418, 16498733}));
						X3.g size = new X3.g(true, 1.0F, 0.5F, 8.0F, 0.0F);
						X3.b_2 withSize = X3.b_2.a((X3.b_2) party.s, 0, 0, 0.0F, 0.0F, null, null, null, 0L, null, size,
								12287);
						party.s = withSize;
						KonfettiView yourKonfettiView = (KonfettiView) activity.findViewById(R.id.view_konfetti);
						yourKonfettiView.r.add(new X3.c(withSize));
						yourKonfettiView.invalidate();
					}
				}
				break;
		}
	}
}
