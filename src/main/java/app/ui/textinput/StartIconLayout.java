/*
 * Horizontal strip at the start of a TextInputLayout, holding a checkable start icon followed by a
 * prefix text view. The constructor inflates the icon, reads tint, drawable, size, scale type and
 * prefix attributes from the styled attributes, then adds both children. The strip's own
 * visibility follows its children: setStartIconDrawable shows or hides the icon, which recomputes
 * prefix padding and visibility, and updateVisibility makes the layout refresh its dummy
 * drawables. Prefix padding depends on the layout's EditText and is recomputed after every
 * measure.
 */
package app.ui.textinput;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.widget.TintTypedArray;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.textfield.IconHelper;
import androidx.appcompat.widget.AppCompatTextView;

public final class StartIconLayout extends LinearLayout {
    public final TextInputLayout textInputLayout;
    public final CheckableImageButton startIconView;
    public ColorStateList startIconTintList;
    public int startIconMinSize;
    public View.OnLongClickListener startIconLongClickListener;
    public boolean hintSuppressed;
    public final AppCompatTextView prefixTextView;
    public CharSequence prefixText;
    public ImageView.ScaleType startIconScaleType;
    public PorterDuff.Mode startIconTintMode;

    public StartIconLayout(final TextInputLayout textInputLayout, final TintTypedArray styledAttributes) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        // Starts GONE; updateVisibility at the end of the constructor sets the real state.
        this.setVisibility(View.GONE);
        this.setOrientation(LinearLayout.HORIZONTAL);
        // Wraps its content horizontally and matches the parent's height.
        this.setLayoutParams((ViewGroup.LayoutParams)new FrameLayout.LayoutParams(-2, -1, 8388611));
        // Inflated with attachToRoot false, so the icon is added explicitly by addView at the end
        // of the constructor.
        this.startIconView = (CheckableImageButton)LayoutInflater.from(this.getContext()).inflate(2131427382, (ViewGroup)this, false);
        this.prefixTextView = new AppCompatTextView(this.getContext(), null);
        // With large font scale the icon's end margin is removed, which also drops it from
        // getPrefixOffsetWidth.
        if (MaterialResources.isLargeFontScale(this.getContext())) {
            ((ViewGroup.MarginLayoutParams)this.startIconView.getLayoutParams()).setMarginEnd(0);
        }
        // Leaves the icon with no click or long-click listener and makes its long-clickability
        // match that.
        this.startIconView.setOnClickListener((View.OnClickListener)null);
        IconHelper.updateLongClickable((View)this.startIconView, this.startIconLongClickListener);
        this.startIconLongClickListener = null;
        this.startIconView.setOnLongClickListener((View.OnLongClickListener)null);
        IconHelper.updateLongClickable((View)this.startIconView, (View.OnLongClickListener)null);
        final TypedArray typedArray = styledAttributes.typedArray;
        // Optional attributes are read only when present, so unset ones keep the field defaults,
        // such as a null tint list and tint mode.
        if (typedArray.hasValue(70)) {
            this.startIconTintList = MaterialResources.getColorStateList(this.getContext(), styledAttributes, 70);
        }
        if (typedArray.hasValue(71)) {
            this.startIconTintMode = ViewUtils.parseTintMode(typedArray.getInt(71, -1), (PorterDuff.Mode)null);
        }
        // Content description and checkability are read only when a start icon drawable is given.
        if (typedArray.hasValue(67)) {
            this.setStartIconDrawable(styledAttributes.getDrawable(67));
            if (typedArray.hasValue(66)) {
                final CharSequence contentDescription = typedArray.getText(66);
                // Compares by reference and sets the description only when it is a different
                // object.
                if (this.startIconView.getContentDescription() != contentDescription) {
                    this.startIconView.setContentDescription(contentDescription);
                }
            }
            // The icon is checkable unless the attribute says otherwise.
            this.startIconView.setCheckable(typedArray.getBoolean(65, true));
        }
        // Falls back to a dimension resource when no size attribute is set; a negative size
        // throws.
        final int startIconSize = typedArray.getDimensionPixelSize(68, this.getResources().getDimensionPixelSize(2131100582));
        if (startIconSize < 0) {
            throw new IllegalArgumentException("startIconSize cannot be less than 0");
        }
        // startIconMinSize starts at 0, so a size of 0 leaves the icon's minimum width and height
        // untouched.
        if (startIconSize != this.startIconMinSize) {
            this.startIconMinSize = startIconSize;
            this.startIconView.setMinimumWidth(startIconSize);
            this.startIconView.setMinimumHeight(startIconSize);
        }
        if (typedArray.hasValue(69)) {
            this.startIconScaleType = IconHelper.toScaleType(typedArray.getInt(69, -1));
            this.startIconView.setScaleType(this.startIconScaleType);
        }
        this.prefixTextView.setVisibility(View.GONE);
        this.prefixTextView.setId(2131231406);
        this.prefixTextView.setLayoutParams((ViewGroup.LayoutParams)new LinearLayout.LayoutParams(-2, -2));
        // A polite live region lets accessibility services announce prefix changes without
        // interrupting.
        this.prefixTextView.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);
        this.prefixTextView.setTextAppearance(typedArray.getResourceId(61, 0));
        if (typedArray.hasValue(62)) {
            this.prefixTextView.setTextColor(styledAttributes.getColorStateList(62));
        }
        final CharSequence rawPrefixText = typedArray.getText(60);
        CharSequence prefixText;
        // An empty or missing prefix is stored as null, which updateVisibility treats as hidden,
        // though the view still receives the raw text.
        if (!TextUtils.isEmpty(rawPrefixText)) {
            prefixText = rawPrefixText;
        }
        else {
            prefixText = null;
        }
        this.prefixText = prefixText;
        this.prefixTextView.setText(rawPrefixText);
        // Visibility is settled before the children are added.
        this.updateVisibility();
        // The icon is added first, so the prefix follows it along the strip.
        this.addView((View)this.startIconView);
        this.addView((View)this.prefixTextView);
    }
    
    /**
     * Distance from the strip's start to the prefix text: strip start padding, plus icon width and
     * end margin when the icon is visible, plus prefix start padding. With zero paddings, a 48 px
     * icon and a 16 px margin, it returns 64.
     */
    public final int getPrefixOffsetWidth() {
        int iconWidth;
        if (this.startIconView.getVisibility() == View.VISIBLE) {
            iconWidth = this.startIconView.getMeasuredWidth() + ((ViewGroup.MarginLayoutParams)this.startIconView.getLayoutParams()).getMarginEnd();
        }
        else {
            iconWidth = 0;
        }
        return this.getPaddingStart() + iconWidth + this.prefixTextView.getPaddingStart();
    }
    
    /**
     * A non-null drawable is tinted before being shown and its state refreshed afterwards; null
     * hides the icon and clears its listeners and content description.
     */
    public final void setStartIconDrawable(final Drawable imageDrawable) {
        startIconView.setImageDrawable(imageDrawable);
        if (imageDrawable != null) {
            IconHelper.applyIconTint(this.textInputLayout, startIconView, this.startIconTintList, this.startIconTintMode);
            this.setStartIconVisible(true);
            IconHelper.refreshIconDrawableState(this.textInputLayout, startIconView, this.startIconTintList);
        }
        else {
            this.setStartIconVisible(false);
            startIconView.setOnClickListener((View.OnClickListener)null);
            IconHelper.updateLongClickable((View)startIconView, this.startIconLongClickListener);
            this.startIconLongClickListener = null;
            startIconView.setOnLongClickListener((View.OnLongClickListener)null);
            IconHelper.updateLongClickable((View)startIconView, (View.OnLongClickListener)null);
            if (startIconView.getContentDescription() != null) {
                startIconView.setContentDescription((CharSequence)null);
            }
        }
    }
    
    public final void setStartIconVisible(final boolean visible) {
        // Acts only when visibility actually changes, then recomputes prefix padding and strip
        // visibility.
        if (startIconView.getVisibility() == View.VISIBLE != visible) {
            startIconView.setVisibility(visible ? View.VISIBLE : View.GONE);
            this.updatePrefixPadding();
            this.updateVisibility();
        }
    }
    
    public final void updatePrefixPadding() {
        // Does nothing until textInputLayout.editText is set.
        final EditText editText = this.textInputLayout.editText;
        if (editText == null) {
            return;
        }
        int paddingStart;
        // With the icon visible the prefix needs no start padding of its own; otherwise it copies
        // the EditText's start padding so the prefix lines up with the text.
        if (this.startIconView.getVisibility() == View.VISIBLE) {
            paddingStart = 0;
        }
        else {
            paddingStart = editText.getPaddingStart();
        }
        // Top and bottom use the EditText's compound padding so the prefix sits in the same
        // vertical band as the typed text.
        final int compoundPaddingTop = editText.getCompoundPaddingTop();
        final int paddingEnd = this.getContext().getResources().getDimensionPixelSize(2131100452);
        final int compoundPaddingBottom = editText.getCompoundPaddingBottom();
        this.prefixTextView.setPaddingRelative(paddingStart, compoundPaddingTop, paddingEnd, compoundPaddingBottom);
    }
    
    public final void updateVisibility() {
        int prefixVisibility;
        // The prefix shows only when it has text and the hint is not suppressed.
        if (this.prefixText != null && !this.hintSuppressed) {
            prefixVisibility = View.VISIBLE;
        }
        else {
            prefixVisibility = View.GONE;
        }
        // the layout stays visible while either the icon or the prefix is shown
        this.setVisibility((this.startIconView.getVisibility() == View.VISIBLE || prefixVisibility == View.VISIBLE) ? View.VISIBLE : View.GONE);
        this.prefixTextView.setVisibility(prefixVisibility);
        // Runs on every visibility update, including when nothing changed.
        this.textInputLayout.updateDummyDrawables();
    }
    
    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Padding is recomputed after each measure, so later changes to the EditText's padding are
        // picked up.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.updatePrefixPadding();
    }
}
