/*
 * Opens an edit dialog for one history row when it is clicked, pre-filled with that day's step
 * count, and hands saving to a SaveStepsListener attached to the field's end icon. The current
 * day's entry is refused with a toast instead. When N1_2.o() is false, the dialog opens with the
 * field locked.
 */
package app.statistics;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.stats.Day;
import app.stats.StepUtils;

import com.google.android.gms.internal.measurement.N1_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galberio.stepcounter.R;

import androidx.core.content.ContextCompat;

public final class EntryClickListener implements View.OnClickListener {

    public final HistoryAdapter adapter;
    /**
     * Adapter position captured when the row was bound; the Day is read from adapter.items at
     * click time, so it refers to whatever list the adapter holds then.
     */
    public final int position;

    public EntryClickListener(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // With an empty list the adapter draws a single placeholder row, so there is no Day at
        // index 0 to edit.
        if (adapter.items.isEmpty())
            return;

        Day day = adapter.items.get(position);
        // The cast requires the adapter's listener to be a HistoryFragment; any other
        // HistoryListener would throw ClassCastException here.
        HistoryFragment fragment = (HistoryFragment) adapter.listener;

        long currDate = StepUtils.startOfDay(System.currentTimeMillis());

        // Exact equality: only an entry whose time equals the start of today, as computed by
        // StepUtils.startOfDay, is blocked.
        if (day.time == currDate) {
            Toast.makeText(fragment.getActivity(), fragment
                    .getString(R.string.action_not_allowed),
                    Toast.LENGTH_LONG).show();
            return;
        }

        Dialog dialog = new Dialog(fragment.getActivity());
        dialog.setContentView(R.layout.edit_field_dialog);

        TextInputEditText input = dialog.findViewById(R.id.edit_field);
        input.setText(String.valueOf(day.count));

        TextInputLayout inputLayout = dialog.findViewById(R.id.edit_field_layout);
        inputLayout.setEndIconOnClickListener(new SaveStepsListener(fragment, input, day, dialog));

        // When N1_2.o() returns false the count is still shown, but the field is disabled, its end
        // icon becomes the lock drawable and the save_progress view is made visible.
        if (!N1_2.o()) {
            inputLayout.setEnabled(false);
            inputLayout.setEndIconDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.lock));
            dialog.findViewById(R.id.save_progress).setVisibility(View.VISIBLE);
        }

        dialog.show();

        dialog.getWindow().setBackgroundDrawableResource(R.drawable.round_corners);
    }
}
