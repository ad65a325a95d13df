/*
 * Saves a step count typed into an edit dialog for one Day entry. A click parses the input, and if
 * the number differs from the entry's count, it updates the entry, inserts it through the database
 * DAO and reloads the fragment's adapter. An equal number only shows a toast, and both paths close
 * the dialog.
 */
package app.statistics;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.galberio.stepcounter.Database;

import app.stats.Day;

public final class SaveStepsListener implements View.OnClickListener {
    public final HistoryFragment fragment;
    public final TextInputEditText input;
    public final Day entry;
    public final Dialog dialog;

    public SaveStepsListener(HistoryFragment fragment, TextInputEditText input, Day entry, Dialog dialog) {
        this.fragment = fragment;
        this.input = input;
        this.entry = entry;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        fragment.getClass();

        // Empty or non-numeric text saves nothing and leaves the dialog open.
        int newCount;
        try {
            // Integer.parseInt accepts a leading sign and throws for values outside the int range,
            // so "-5" gets through but an overlong number saves nothing.
            newCount = Integer.parseInt(this.input.getText()
                    .toString());
        } catch (NumberFormatException e) {
            return;
        }
        // Compares by value after unboxing, so re-entering the current count writes nothing.
        if (entry.count.intValue() == newCount) {
            Toast.makeText(fragment.getActivity(),
                    fragment.getString(2131820860),
                    Toast.LENGTH_SHORT).show();
        } else {
            this.entry.count = newCount;
            Database.getInstance(fragment.getActivity()).getDao().insert(this.entry);


            HistoryAdapter adapter = fragment.adapter;
            // The adapter may still be null; the save then stands, but the list is not refreshed.
            if (adapter != null) {
                adapter.updateItems(fragment.loadEntries());
            }

        }
        this.dialog.dismiss();
    }
}
