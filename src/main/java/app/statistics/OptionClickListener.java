/*
 * Applies one choice from the history options dialog. The mode fixed at construction selects
 * whether the static AppSettings sort, showLine, showBars or range value changes. The new value is
 * then written to storage, and the fragment's adapter gets a freshly loaded entry list.
 * AppSettings is shared with StatsDialogListener, which reads it to set each chip's checked state,
 * so the value is set before it is stored and before the reload. Each branch ends by passing the
 * dialog to HistoryFragment.setFilterChips and leaves the dialog open.
 */
package app.statistics;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.internal.measurement.AppSettings;
import com.google.android.gms.internal.measurement.N1_2;

import prefs.PreferencesHelper;

public final class OptionClickListener implements View.OnClickListener {
   /**
    * 0 and 1 set sort, 2 and 3 flip showLine and showBars, and 4 and 5 set range to 5 and 30. Any
    * other value sets range to Integer.MAX_VALUE, including the 6 that StatsDialogListener passes.
    */
   public final int mode;
    public final HistoryFragment fragment;
     public final Dialog dialog;

    public OptionClickListener(HistoryFragment fragment, Dialog dialog,int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Dereferences the fragment, so a null one fails here with NullPointerException
                // before any setting changes.
                fragment.getClass();
                AppSettings.sort = 0;
                SharedPreferences sharedPreferences = fragment.getActivity().getSharedPreferences("shared_preferences", Context.MODE_PRIVATE);
                int newValue = AppSettings.sort;
                // commit() writes synchronously, so the stored sort already matches
                // AppSettings.sort when the list reloads.
                sharedPreferences.edit().putInt("sort", newValue).commit();
                fragment.adapter.updateItems(fragment.loadEntries());
                HistoryFragment.setFilterChips(dialog);
                break;
            case 1:
                fragment.getClass();
                AppSettings.sort = 1;
                 // Same steps as case 0, storing 1 under the same "sort" key.
                 sharedPreferences = fragment.getActivity().getSharedPreferences("shared_preferences", Context.MODE_PRIVATE);
                 newValue = AppSettings.sort;
                sharedPreferences.edit().putInt("sort", newValue).commit();

                fragment.adapter.updateItems(fragment.loadEntries());
                HistoryFragment.setFilterChips(dialog);
                 break;
            case 2:
                fragment.getClass();
                // Flips rather than sets, so two clicks on the same chip restore the original
                // value.
                AppSettings.showLine = !AppSettings.showLine;
                PreferencesHelper.putBoolean(fragment.getActivity(),
                        "shared_preferences", Context.MODE_PRIVATE, "line_key", AppSettings.showLine);
                fragment.adapter.updateItems(fragment.loadEntries());
                HistoryFragment.setFilterChips(dialog);
                break;
            case 3:
                fragment.getClass();
                // Same toggle-and-store pattern as case 2, for showBars under "bar_key".
                AppSettings.showBars = !AppSettings.showBars;
                PreferencesHelper.putBoolean(fragment.getActivity(),
                        "shared_preferences", Context.MODE_PRIVATE, "bar_key", AppSettings.showBars);
                fragment.adapter.updateItems(fragment.loadEntries());
                HistoryFragment.setFilterChips(dialog);
                break;
            case 4:
                fragment.getClass();
                // The range is saved through N1_2.saveRange rather than the "sort" key path used
                // for the sort value.
                AppSettings.range = 5;
                N1_2.saveRange(fragment.getActivity(), AppSettings.range);
                fragment.adapter.updateItems(fragment.loadEntries());
                HistoryFragment.setFilterChips(dialog);
                break;
            case 5:
                fragment.getClass();
                AppSettings.range = 30;
                N1_2.saveRange(fragment.getActivity(), AppSettings.range);
                fragment.adapter.updateItems(fragment.loadEntries());
                HistoryFragment.setFilterChips(dialog);
                break;
            default:
                fragment.getClass();
                // Integer.MAX_VALUE is the value StatsDialogListener compares against to check the
                // third period chip and to choose its period label.
                AppSettings.range = Integer.MAX_VALUE;
                N1_2.saveRange(fragment.getActivity(), AppSettings.range);
                fragment.adapter.updateItems(fragment.loadEntries());
                HistoryFragment.setFilterChips(dialog);
                break;
        }
    }
}
