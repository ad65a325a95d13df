// Stand-in for Material Components (com.google.android.material.textfield.TextInputLayout): a text field
// with its label (the hint) above a row of start icon and prefix, edit text, suffix and end icon, and
// helper and error text below.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.internal.CheckableImageButton;

import app.ui.textinput.LineCountWatcher;
import app.ui.textinput.StartIconLayout;
import androidx.appcompat.widget.TintTypedArray;

public class TextInputLayout extends LinearLayout {
    /** editText: null until the EditText child is added. */
    public EditText editText;
    /** restoringSavedState. */
    public boolean restoringSavedState;
    /** counterEnabled: no field here counts characters. */
    public boolean counterEnabled;
    /** placeholderEnabled: no field here has a placeholder. */
    public boolean placeholderEnabled;
    /** The edit text's own minimum height, taken when it is added. */
    public int editTextMinHeight;
    private final TextView hintView;
    private final LinearLayout inputFrame;
    private final StartIconLayout startLayout;
    private final TextView suffixView;
    private final CheckableImageButton endIconView;
    private final TextView helperView;
    private final TextView errorView;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        hintView = addText(this);
        inputFrame = new LinearLayout(context);
        inputFrame.setGravity(Gravity.CENTER_VERTICAL);
        addView(inputFrame);
        // StartIconLayout reads indices 60 to 71 of Material's TextInputLayout attributes. None is
        // set in XML here (the start icon is set in code), so the 72 entries are id 0 and hold no
        // value.
        TintTypedArray styledAttributes = new TintTypedArray(context, context.obtainStyledAttributes(attrs, new int[72]));
        startLayout = new StartIconLayout(this, styledAttributes);
        styledAttributes.recycle();
        inputFrame.addView(startLayout);
        suffixView = addText(inputFrame);
        endIconView = new CheckableImageButton(context, null);
        endIconView.setVisibility(GONE);
        inputFrame.addView(endIconView);
        helperView = addText(this);
        errorView = addText(this);
        // Error text is plain red here, while Material takes the theme's error colour.
        errorView.setTextColor(Color.RED);
        // android:hint is the label; android:drawableEnd gives the end icon, as app:endIconDrawable
        // does.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint, android.R.attr.drawableEnd});
        setHint(a.getText(0));
        if (a.hasValue(1)) {
            setEndIconDrawable(a.getDrawable(1));
        }
        a.recycle();
    }

    private static TextView addText(ViewGroup parent) {
        TextView text = new TextView(parent.getContext());
        text.setVisibility(GONE);
        parent.addView(text);
        return text;
    }

    private static void show(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /** An EditText child goes into the row after the start icon; other children are added below. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A second EditText is added too and becomes editText, while Material throws
        // IllegalArgumentException when it already has one.
        if (child instanceof EditText) {
            inputFrame.addView(child, 1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            setEditText((EditText) child);
        } else {
            super.addView(child, index, params);
        }
    }

    private void setEditText(EditText editText) {
        this.editText = editText;
        editTextMinHeight = editText.getMinimumHeight();
        editText.addTextChangedListener(new LineCountWatcher(this, editText));
        startLayout.updatePrefixPadding();
    }

    public EditText getEditText() {
        return editText;
    }

    public void setHint(CharSequence hint) {
        show(hintView, hint);
    }

    public void setHint(int resId) {
        setHint(getContext().getText(resId));
    }

    public void setSuffixText(CharSequence suffixText) {
        show(suffixView, suffixText);
    }

    public void setHelperText(CharSequence helperText) {
        show(helperView, helperText);
    }

    public void setError(CharSequence error) {
        // Helper and error text can show together here, while Material shows the error in place of
        // the helper text.
        show(errorView, error);
    }

    public void setStartIconDrawable(Drawable drawable) {
        startLayout.setStartIconDrawable(drawable);
    }

    public void setEndIconDrawable(Drawable drawable) {
        endIconView.setImageDrawable(drawable);
        // Setting a drawable shows the icon here, while in Material the end icon mode, not the
        // drawable, decides whether it is visible.
        endIconView.setVisibility(VISIBLE);
    }

    public void setEndIconOnClickListener(View.OnClickListener listener) {
        endIconView.setOnClickListener(listener);
        // The click listener also makes the icon visible, which Material does not do.
        endIconView.setVisibility(VISIBLE);
    }

    /** Enables or disables the field with everything in it. */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setChildrenEnabled(this, enabled);
    }

    private static void setChildrenEnabled(ViewGroup group, boolean enabled) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            child.setEnabled(enabled);
            if (child instanceof ViewGroup) {
                setChildrenEnabled((ViewGroup) child, enabled);
            }
        }
    }

    /** updateLabelState: the label always sits above the field, so there is nothing to move. */
    public void updateLabelState(boolean animate, boolean force) {
    }

    /** updateCounter: runs only with a counter (counterEnabled). */
    public void updateCounter(Editable text) {
    }

    /** updatePlaceholderText: runs only with a placeholder (placeholderEnabled). */
    public void updatePlaceholderText(Editable text) {
    }

    /**
     * updateDummyDrawables: the edit text sits beside the start row, not under it, so it needs no
     * blank start drawable to keep clear of the icon.
     */
    public void updateDummyDrawables() {
    }
}
