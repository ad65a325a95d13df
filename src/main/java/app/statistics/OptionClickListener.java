package app.statistics;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.internal.measurement.G1_2;
import com.google.android.gms.internal.measurement.N1_2;

import prefs.PreferencesHelper;

/**
 * Handles one chip in the sort and period dialog. Modes 0 and 1 set the sort value, 2 and 3 flip
 * the line and bar flags, 4 and 5 set the period to 5 or 30, and any other mode sets it to
 * Integer.MAX_VALUE. Every branch then reloads the list and refreshes the dialog's chips.
 */
public final class OptionClickListener implements View.OnClickListener {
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
        Dialog dialog=this.dialog;
        HistoryFragment fragment=this.fragment;
        switch (mode) {
            case 0:
                fragment.getClass();
                // The static value is set before it is stored, so the saved "sort" entry always
                // matches the in-memory value.
                G1_2.o = 0;
                SharedPreferences sharedPreferences = fragment.getActivity().getSharedPreferences("shared_preferences", 0);
                int newValue = G1_2.o;
                // commit() writes synchronously, so the value is saved before the list is reloaded
                // below.
                sharedPreferences.edit().putInt("sort", newValue).commit();
                fragment.adapter.updateItems(fragment.loadEntries());
                HistoryFragment.setFilterChips(dialog);
                break;
            case 1:
                fragment.getClass();
                G1_2.o = 1;
                 sharedPreferences = fragment.getActivity().getSharedPreferences("shared_preferences", 0);
                 newValue = G1_2.o;
                sharedPreferences.edit().putInt("sort", newValue).commit();

                fragment.adapter.updateItems(fragment.loadEntries());
                HistoryFragment.setFilterChips(dialog);
                 break;
            case 2:
                fragment.getClass();
                // Flips the in-memory flag first and then persists its new value, so the stored
                // value and the flag stay equal.
                G1_2.x = !G1_2.x;
                PreferencesHelper.putBoolean(fragment.getActivity(),
                        "shared_preferences", 0, "line_key", G1_2.x);
                fragment.adapter.updateItems(fragment.loadEntries());
                HistoryFragment.setFilterChips(dialog);
                break;
            case 3:
                fragment.getClass();
                G1_2.y = !G1_2.y;
                PreferencesHelper.putBoolean(fragment.getActivity(),
                        "shared_preferences", 0, "bar_key", G1_2.y);
                fragment.adapter.updateItems(fragment.loadEntries());
                HistoryFragment.setFilterChips(dialog);
                break;
            case 4:
                fragment.getClass();
                G1_2.n = 5;
                N1_2.w(fragment.getActivity(), G1_2.n);
                fragment.adapter.updateItems(fragment.loadEntries());
                HistoryFragment.setFilterChips(dialog);
                break;
            case 5:
                fragment.getClass();
                G1_2.n = 30;
                N1_2.w(fragment.getActivity(), G1_2.n);
                fragment.adapter.updateItems(fragment.loadEntries());
                HistoryFragment.setFilterChips(dialog);
                break;
            default:
                fragment.getClass();
                // Integer.MAX_VALUE is the third period value that the statistics and sort dialogs
                // check for.
                G1_2.n = Integer.MAX_VALUE;
                N1_2.w(fragment.getActivity(), G1_2.n);
                fragment.adapter.updateItems(fragment.loadEntries());
                HistoryFragment.setFilterChips(dialog);
                break;
        }
    }
}
