/*
 * TextWatcher that keeps a TextInputLayout in step with its EditText after each edit. It refreshes
 * the label, and the counter and placeholder when these are enabled, and it follows the line count
 * so the field's minimum height is reset to the layout's value when lines are removed. Only
 * afterTextChanged does any work.
 */
package app.ui.textinput;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class LineCountWatcher implements TextWatcher {
    /**
     * Seeded from the EditText in the constructor and updated whenever afterTextChanged sees the
     * count change.
     */
    public int lastLineCount;
    public final EditText editText;
    public final TextInputLayout textInputLayout;
    
    public LineCountWatcher(final TextInputLayout textInputLayout, final EditText editText) {
        this.textInputLayout = textInputLayout;
        this.editText = editText;
        this.lastLineCount = editText.getLineCount();
    }
    
    @Override
    public final void afterTextChanged(final Editable editable) {
        // Passes false as the first argument while the layout is restoring saved state, true
        // otherwise.
        textInputLayout.updateLabelState(!textInputLayout.restoringSavedState, false);
        if (textInputLayout.counterEnabled) {
            textInputLayout.updateCounter(editable);
        }
        if (textInputLayout.placeholderEnabled) {
            textInputLayout.updatePlaceholderText(editable);
        }
        final int lineCount = editText.getLineCount();
        if (lineCount != lastLineCount) {
            // shrink back to the layout's minimum height when lines were removed
            if (lineCount < lastLineCount) {
                final int minimumHeight = editText.getMinimumHeight();
                final int targetMinimumHeight = textInputLayout.editTextMinHeight;
                // setMinimumHeight is called only when the value differs, avoiding a needless
                // layout request.
                if (minimumHeight != targetMinimumHeight) {
                    editText.setMinimumHeight(targetMinimumHeight);
                }
            }
            // Updated on growth too, so a later shrink is measured against the latest count.
            this.lastLineCount = lineCount;
        }
    }
    
    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }
    
    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
    }
}
