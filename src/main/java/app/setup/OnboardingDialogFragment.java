/*
 * Non-cancelable full-screen dialog that hosts the onboarding pages in a ViewPager2 with a synced
 * tab strip, and starts the main activity when dismissed. updateButtons sets the text, icon,
 * visibility and NavigationClickListener action of both buttons from currentPage, isAllowed and
 * isFinished; child pages change those flags and call it again.
 */
package app.setup;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import databinding.layouts.TabsCardBinding;
import pager.PageCallback;
import app.stats.StepUtils;
import strategy.TabConfigurator;

public class OnboardingDialogFragment extends DialogFragment {

    public TabsCardBinding binding;

    /**
     * Set by PermissionsFragment; when true, page 0's next button skips its confirmation tap.
     */
    public boolean isAllowed = false;
    /**
     * Set by the first tap on page 0's next button and cleared when permissions are granted.
     */
    public boolean isFinished = false;
    public int currentPage = 0;

    public OnboardingDialogFragment() {
        super();
        this.mCancelable = false;

        // mCancelable is applied when the dialog is created; the guarded call only covers a dialog
        // that already exists.
        if (this.mDialog != null) this.mDialog.setCancelable(false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 0, 2131886375");
        }
        this.mStyle = 0;
        this.mTheme = 2131886375;
        super.onCreate(bundle);
    }

    @Override
    public final void onDismiss(@androidx.annotation.NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Every dismissal, including the finish action on the last page, leads to the main
        // activity; requireActivity throws if the fragment is no longer attached.
        StepUtils.startMainActivity(requireActivity());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup root) {
        this.binding = (TabsCardBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, 2131427360, root, false, null);
        return binding.mRoot;
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (this.mDialog != null) {
            // Stretches the dialog window to fill the screen. This is skipped while mDialog is null.
            this.mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        this.binding.viewPager.setAdapter(new OnboardingPagerAdapter(this.getChildFragmentManager(), this.mLifecycleRegistry));
        // Keeps up to four pages on each side alive, so child fragments keep their bindings and
        // flags while the user swipes.
        this.binding.viewPager.setOffscreenPageLimit(4);

        TabLayout tabLayout = this.binding.tabLayout;
        ViewPager2 viewPager = this.binding.viewPager;
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, new TabConfigurator(15));
        // These steps attach the mediator; the adapter set above must already be in place, or the
        // second check throws.
        if (mediator.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        if ((mediator.adapter = viewPager.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.attached = true;
        ((ArrayList) viewPager.mExternalPageChangeCallbacks.mCallbacks).add(new TabLayoutMediator.TabLayoutOnPageChangeCallback(tabLayout));
        // Page changes move the tab strip through the callback added above, and tab selections
        // move the pager through this listener, which is added at most once.
        TabLayoutMediator.ViewPagerOnTabSelectedListener tabListener = new TabLayoutMediator.ViewPagerOnTabSelectedListener(viewPager);
        ArrayList tabListeners = tabLayout.selectedListeners;
        if (!tabListeners.contains(tabListener)) {
            tabListeners.add(tabListener);
        }
        mediator.adapter.registerAdapterDataObserver(new androidx.viewpager2.adapter.IndexedDataObserver(1, mediator));
        mediator.populateTabs();
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0.0F, true, true, true);

        ((ArrayList) this.binding.viewPager.mExternalPageChangeCallbacks.mCallbacks).add(new PageCallback(3, this));
        this.updateButtons();
    }

    /**
     * Example: page 0 with both flags false shows the first label, hides the card and installs
     * action 0; one tap sets isFinished, and this method then shows the second label and the card.
     * Any other page value leaves the buttons untouched.
     */
    public final void updateButtons() {
        if (currentPage == 0) {
            binding.fabNext.setText(getString(isFinished ? 2131820665 : 2131820664));
            binding.cardView.setVisibility(isFinished ? View.VISIBLE : View.GONE);
            binding.fabNext.setVisibility(View.VISIBLE);
            binding.fabNext.setIcon(ContextCompat.getDrawable(getContext(), 2131165313));
            binding.fabNext.setOnClickListener(new NavigationClickListener(this, 0));
            binding.fabBack.setVisibility(View.GONE);
        } else if (currentPage == 1 || currentPage == 2) {
            binding.fabNext.setText(getString(2131820664));
            binding.fabNext.setIcon(ContextCompat.getDrawable(getContext(), 2131165313));
            binding.fabNext.setOnClickListener(new NavigationClickListener(this, 1));
            binding.fabNext.setVisibility(View.VISIBLE);
            binding.fabBack.setVisibility(View.VISIBLE);
            binding.fabBack.setOnClickListener(new NavigationClickListener(this, 2));
        } else if (currentPage == 3) {
            // The last page turns fabNext into a finish button that dismisses the dialog, while
            // back uses action 4, which also steps back one page; fabNext keeps the visibility set
            // on earlier pages.
            binding.fabNext.setText(2131820695);
            binding.fabNext.setOnClickListener(new NavigationClickListener(this, 3));
            binding.fabNext.setIcon(ContextCompat.getDrawable(getContext(), 2131165366));
            binding.fabBack.setVisibility(View.VISIBLE);
            binding.fabBack.setOnClickListener(new NavigationClickListener(this, 4));
        }
    }
}
