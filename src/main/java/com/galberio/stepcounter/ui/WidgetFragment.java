package com.galberio.stepcounter.ui;

import E0.f;
import E0.h_2;
import E0.r_2;
import E0.t_2;

import C.a_2;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.databinding.d_2;
import androidx.fragment.app.v_2;

import app.stats.AnalyticsTracker;

import com.google.android.gms.internal.measurement.G1_2;
import com.google.android.gms.internal.measurement.N1_2;
import com.google.android.gms.internal.measurement.j2_2;
import com.google.android.material.chip.Chip;
import com.galberio.stepcounter.LargeWidget;
import com.galberio.stepcounter.R;

import databinding.layouts.WidgetBinding;

import app.colorpicker.ActionClickListener2;
import app.colorpicker.WidgetSettingsListener;

/**
 * Widget settings screen: a live preview, three mode chips and option chips. When N1_2.o() is
 * false, several chips are locked.
 */
public class WidgetFragment extends v_2 {

    public WidgetBinding binding;

    @Override
    public final void C() {
        // Logs how long this screen was shown, under the class's simple name.
        AnalyticsTracker.logFragmentViewDuration(M(), getClass().getSimpleName());
        this.T = true;
    }

    @Override
    public final void D() {
        this.T = true;

        // Logs a screen view under the class's simple name.
        AnalyticsTracker.logScreenView(M(), getClass().getSimpleName());
    }

    @Override
    public final void H(View view, Bundle savedInstanceState) {

        // Preview and mode checks are set before any listener is attached, so the initial state
        // fires no handler.
        refreshPreview();
        updateModeChecks();

        binding.v.setOnClickListener(new WidgetSettingsListener(this, 0));
        binding.B.setOnClickListener(new WidgetSettingsListener(this, 10));
        binding.G.setOnClickListener(new WidgetSettingsListener(this, 21));
        binding.H.setOnClickListener(new WidgetSettingsListener(this, 24));

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(h());
        // The pin button gets its listener even when it is hidden below because pinning is
        // unsupported.
        V.findViewById(R.id.pinwidget).setOnClickListener(new ActionClickListener2(this, appWidgetManager,2));

        if (!appWidgetManager.isRequestPinAppWidgetSupported()) {
            V.findViewById(R.id.pinwidget).setVisibility(View.GONE);
        }

        // This listener is replaced by the one set when N1_2.o() is false, because a later
        // setOnClickListener overrides an earlier one.
        binding.o.setOnClickListener(new WidgetSettingsListener(this, 25));
        binding.t.setChecked(G1_2.w);
        binding.t.setOnClickListener(new WidgetSettingsListener(this, 7));
        binding.D.setChecked(G1_2.D_3);
        binding.D.setOnClickListener(new WidgetSettingsListener(this, 8));
        binding.y.setChecked(G1_2.E);
        binding.y.setOnClickListener(new WidgetSettingsListener(this, 9));
        binding.A.setChecked(G1_2.H);
        binding.A.setOnClickListener(new WidgetSettingsListener(this, 11));
        binding.p.setChecked(G1_2.u);
        binding.p.setOnClickListener(new WidgetSettingsListener(this, 12));
        binding.x.setChecked(G1_2.G);
        binding.x.setOnClickListener(new WidgetSettingsListener(this, 13));
        binding.F.setOnClickListener(new WidgetSettingsListener(this, 14));
        binding.u.setOnClickListener(new WidgetSettingsListener(this, 15));
        binding.E.setOnClickListener(new WidgetSettingsListener(this, 16));
        binding.n.setOnClickListener(new WidgetSettingsListener(this, 26));
        binding.C.setChecked(G1_2.F);
        binding.C.setOnClickListener(new WidgetSettingsListener(this, 17));
        binding.w.setChecked(G1_2.h);
        binding.w.setOnClickListener(new WidgetSettingsListener(this, 18));
        binding.s.setChecked(G1_2.i);
        binding.s.setOnClickListener(new WidgetSettingsListener(this, 19));

        // Chips q, r and z only load their saved checked state in this branch.
        if (N1_2.o()) {
            binding.q.setChecked(G1_2.j);
            binding.q.setOnClickListener(new WidgetSettingsListener(this, 20));
            binding.r.setChecked(G1_2.k);
            binding.r.setOnClickListener(new WidgetSettingsListener(this, 22));
            binding.z.setChecked(G1_2.l);
            binding.z.setOnClickListener(new WidgetSettingsListener(this, 23));
        }

        // Each locked chip gets a different listener, a lock icon, and is made uncheckable. Most
        // are also forced unchecked regardless of the saved value.
        if (!N1_2.o()) {
            binding.o.setOnClickListener(new WidgetSettingsListener(this, 27));
            binding.o.setChipIcon(a_2.b(M(), R.drawable.locked_orange));
            binding.o.setCheckable(false);
            binding.o.setChipIconVisible(true);

            binding.E.setOnClickListener(new WidgetSettingsListener(this, 28));
            binding.E.setChipIcon(a_2.b(M(), R.drawable.locked_orange));
            binding.E.setCheckable(false);
            binding.E.setChipIconVisible(true);

            binding.F.setOnClickListener(new WidgetSettingsListener(this, 29));
            binding.F.setChipIcon(a_2.b(M(), R.drawable.locked_orange));
            binding.F.setCheckable(false);
            binding.F.setChipIconVisible(true);

            binding.u.setOnClickListener(new WidgetSettingsListener(this, 1));
            binding.u.setChipIcon(a_2.b(M(), R.drawable.locked_orange));
            binding.u.setChipIconVisible(true);
            binding.u.setCheckable(false);

            binding.p.setOnClickListener(new WidgetSettingsListener(this, 2));
            binding.p.setChipIcon(a_2.b(M(), R.drawable.locked_orange));
            binding.p.setCheckable(false);
            binding.p.setChipIconVisible(true);
            binding.p.setChecked(false);

            binding.t.setOnClickListener(new WidgetSettingsListener(this, 3));
            binding.t.setChipIcon(a_2.b(M(), R.drawable.locked_orange));
            binding.t.setCheckable(false);
            binding.t.setChipIconVisible(true);
            binding.t.setChecked(false);

            binding.q.setOnClickListener(new WidgetSettingsListener(this, 4));
            binding.q.setChipIcon(a_2.b(M(), R.drawable.locked_orange));
            binding.q.setChipIconVisible(true);
            binding.q.setChecked(false);
            binding.q.setCheckable(false);

            binding.r.setOnClickListener(new WidgetSettingsListener(this, 5));
            binding.r.setChipIcon(a_2.b(M(), R.drawable.locked_orange));
            binding.r.setChipIconVisible(true);
            binding.r.setChecked(false);
            binding.r.setCheckable(false);

            binding.z.setOnClickListener(new WidgetSettingsListener(this, 6));
            binding.z.setChipIcon(a_2.b(M(), R.drawable.locked_orange));
            binding.z.setChipIconVisible(true);
            binding.z.setChecked(false);
            binding.z.setCheckable(false);
        }
    }

    /**
     * Picking mode 2 while already in mode 2 switches to 1; any other pick is taken as is.
     * Examples: q=2, mode=2 → 1; q=1, mode=1 → 1; q=0, mode=2 → 2.
     */
    public final void setWidgetMode(int mode) {
        if (G1_2.q == mode && G1_2.q == 2)
            G1_2.q = 1;
        else
            G1_2.q = mode;
        // The mode is updated before the chips, the stored value and the preview, so all three see
        // the new value.
        updateModeChecks();
        N1_2.z(h(), G1_2.q);
        refreshPreview();
        j2_2.D(h());
    }

    //animates the change and rebuilds the preview from the widget's remote views
    public final void refreshPreview() {
        t_2 transition = new t_2();
        transition.J(new h_2());
        transition.J(new f());
        transition.n(Chip.class);
        r_2.a((ViewGroup) binding.m.getParent(), transition);
        // The old preview is removed before adding the new one, so exactly one copy remains in
        // binding.m.
        binding.m.removeAllViews();
        // Builds the same RemoteViews the widget uses, with the flag true, and inflates them
        // inside binding.m.
        RemoteViews previewViews = LargeWidget.buildRemoteViews(h(), true);
        View v = previewViews.apply(h(), binding.m);
        binding.m.addView(v);
    }

    //update the checked state of different widget modes
    public final void updateModeChecks() {
        // Exactly one chip is checked for modes 0 to 2. Any other value leaves all three
        // unchecked.
        binding.v.setChecked(G1_2.q == 0);
        binding.B.setChecked(G1_2.q == 1);
        binding.G.setChecked(G1_2.q == 2);
    }

    /**
     * Shows a confirmation toast on any broadcast it receives; the intent contents are not read.
     */
    public static class WidgetPinnedReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            Toast.makeText(context, context.getString(R.string.widget_added_successfully), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        // The binding is stored here and used by every other method, so this must run before H.
        binding = (WidgetBinding) d_2.H(inflater, R.layout.widget,
                container, false, null);

        return binding.e;
    }
}
