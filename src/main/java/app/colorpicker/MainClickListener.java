/*
 * Dispatches ProgressFragment clicks by actionType. Type 0 re-runs the progress ring animation
 * with today's steps. Type 1 opens the onboarding sheet and type 2 opens PurchaseFragment as a
 * dialog. Type 3 shows confetti when the goal is met, and any other value adds a burst of drawable
 * particles to the activity's KonfettiView. Each goal check reads the shared
 * CounterService.dailySteps and AppSettings.goal at click time.
 */
package app.colorpicker;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.gms.internal.measurement.AppSettings;
import com.galberio.stepcounter.CounterService;
import com.galberio.stepcounter.R;
import com.galberio.stepcounter.ui.MainActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.PartySystem;
import nl.dionsegijn.konfetti.core.Rotation;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.models.Size;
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
				// ConfettiAnimatorListener type 0 shows confetti each time the ring finishes with
				// the goal met, without the once-per-day limit.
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
				// The goal must be set and reached; otherwise the click does nothing.
				if (AppSettings.hasGoal() && CounterService.dailySteps >= AppSettings.goal)
					((MainActivity) fragment.requireActivity()).showConfetti();
				break;
			default:
				// Particles are added only when the goal is met and AppSettings.animations is on;
				// in every other case this branch does nothing.
				if (AppSettings.hasGoal() && CounterService.dailySteps >= AppSettings.goal)
				{
					androidx.appcompat.app.AppCompatActivity activity = (MainActivity) fragment.requireActivity();
					int goalsReached = fragment.goalsReached;
					if (AppSettings.animations)
					{
						Drawable drawable = androidx.core.content.ContextCompat.getDrawable(activity, 2131165421);
						Shape.DrawableShape shape = new Shape.DrawableShape(drawable, true);
						Emitter emitter = new Emitter(TimeUnit.SECONDS);
						EmitterConfig emitterConfig = new EmitterConfig(emitter);
						// The rate shrinks as goalsReached grows. For example, an emittingTime of
						// 1000 with goalsReached of 4 gives 1000 / 4 / 1000 = 0.25 particles per
						// ms.
						emitterConfig.amountPerMs = emitterConfig.emittingTime / goalsReached / 1000.0F;
						PartyFactory factory = new PartyFactory(emitterConfig);
						// Each copy$default call replaces factory.party with a copy. The cleared
						// bits of the trailing mask pick which arguments are taken: 16382 clears
						// only the lowest bit, so only the first argument, 270, is applied here.
						Party withAngle = Party.copy$default(factory.party, 270, 0, 0.0F, 0.0F, null, null, null, 0L, null, null,
								16382);
						factory.party = withAngle;
						Party withSpread = Party.copy$default(withAngle, 0, 90, 0.0F, 0.0F, null, null, null, 0L, null, null, 16381);
						factory.party = withSpread;
						Party withSpeed = Party.copy$default(withSpread, 0, 0, 1.0F, 4.0F, null, null, null, 0L, null, null, 16371);
						factory.party = withSpeed;
						factory.party = Party.copy$default(withSpeed, 0, 0, 0.0F, 0.0F, null, null, null, 2000L, null, null, 16127);
						// The shape, sizes, position and colors calls change the factory, but the
						// party that is finally added is the one built by the copies.
						factory.shapes(shape);
						factory.sizes(new Size(4.0F, 0.3F, 16));
						factory.position();
						factory.colors(Arrays.asList(new Integer[]{16777215, 16707531, 16638102, 16568418, 16498733}));
						Rotation rotation = new Rotation(true, 1.0F, 0.5F, 8.0F, 0.0F);
						Party withRotation = Party.copy$default(factory.party, 0, 0, 0.0F, 0.0F, null, null, null, 0L, null, rotation,
								12287);
						factory.party = withRotation;
						// findViewById returns null if the activity layout has no view_konfetti,
						// and systems.add would then throw.
						KonfettiView konfettiView = (KonfettiView) activity.findViewById(R.id.view_konfetti);
						konfettiView.systems.add(new PartySystem(withRotation));
						// invalidate makes the view redraw, so the newly added PartySystem starts
						// animating.
						konfettiView.invalidate();
					}
				}
				break;
		}
	}
}
