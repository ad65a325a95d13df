/*
 * Hides the soft keyboard whenever a field it is attached to loses focus; kind and target are
 * stored, but every instance behaves the same.
 */
package app.ui.textinput;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Focus listener of the profile fields (kind 2): a field losing focus hides the keyboard. */
public final class IndexedListener implements View.OnFocusChangeListener {

    public final int kind;
    public final Object target;

    public IndexedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
