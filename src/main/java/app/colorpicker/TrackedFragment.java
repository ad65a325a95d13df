package app.colorpicker;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public abstract class TrackedFragment extends Fragment
{
	public static final ArrayList instances = new ArrayList();

	public boolean resumed = false;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		refreshUi();
		if (!instances.contains(this)) instances.add(this);
	}

	@Override
	public void D()
	{
		T = true;
		resumed = true;
		refreshUi();
	}

	@Override
	public void C()
	{
		resumed = false;
		T = true;
	}

	// Subclasses update their views here
	public void refreshUi()
	{
	}

	@Override
	public void y()
	{
		instances.remove(this);
		T = true;
	}
}
