/*
 * Base fragment that keeps a static list of instances whose views exist and a resumed flag, and
 * calls refreshUi when the view is created and each time the fragment resumes.
 */
package app.colorpicker;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public abstract class TrackedFragment extends Fragment
{
	/**
	 * Static and shared across all subclasses: fragments are added in onViewCreated without
	 * duplicates and removed in onDestroyView, so only live views are listed.
	 */
	public static final ArrayList instances = new ArrayList();

	public boolean resumed = false;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		refreshUi();
		if (!instances.contains(this)) instances.add(this);
	}

	@Override
	public void onResume()
	{
		mCalled = true;
		resumed = true;
		// refreshUi runs on every resume as well as on view creation, so subclasses should make it
		// repeatable.
		refreshUi();
	}

	@Override
	public void onPause()
	{
		resumed = false;
		mCalled = true;
	}

	// Subclasses update their views here
	public void refreshUi()
	{
	}

	@Override
	public void onDestroyView()
	{
		instances.remove(this);
		mCalled = true;
	}
}
