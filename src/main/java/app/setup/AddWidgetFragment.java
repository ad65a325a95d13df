/*
 * Onboarding page that previews the large home-screen widget: it inflates the page through data
 * binding, renders the widget's RemoteViews inside a frame, and wires the action button to
 * ClickAction kind 7 with this fragment.
 */
package app.setup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galberio.stepcounter.LargeWidget;

import databinding.layouts.WidgetBinding;
import textinput.ClickAction;

public class AddWidgetFragment extends Fragment {

    public WidgetBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup root) {
        // Inflated without attaching, because the fragment returns the root and the framework adds
        // it to the container.
        this.binding = (WidgetBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, 2131427391, root, false, null);
        // Clears the frame first so rebuilding the view never stacks a second widget preview.
        this.binding.widgetFrame.removeAllViews();
        // Builds the large widget's RemoteViews and inflates them locally as a preview inside the
        // frame.
        View view = LargeWidget.buildRemoteViews(this.getActivity().getApplicationContext(), true).apply(this.getActivity().getApplicationContext(), this.binding.widgetFrame);
        // apply uses the frame only as the parent for layout params and does not add the view, so
        // the preview must be added here.
        this.binding.widgetFrame.addView(view);

        this.binding.actionButton.setOnClickListener(new ClickAction(7, this));
        return binding.mRoot;
    }
}
