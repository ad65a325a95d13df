/*
 * Keeps the views of today's progress screen as final fields that screen code writes into: text
 * views for steps, percent, remaining steps, distance, duration, calories, cookies and the streak,
 * a permission warning, the ring container and a promo button. Subclasses find the views and pass
 * them in; nothing here observes data or updates the views.
 */
package databinding.layouts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Binding of today's progress screen: the ring container, the step figures and the badge shown
 * when the goal was reached.
 */
public abstract class ProgressFragmentBinding extends ViewDataBinding {
    public final TextView caloriesText;
    public final TextView cookiesText;
    public final TextView distanceText;
    public final TextView durationText;
    public final TextView goalReachedBadge;
    public final TextView percentText;
    public final TextView permissionWarning;
    public final ExtendedFloatingActionButton promoButton;
    public final TextView remainingText;
    public final FrameLayout ringContainer;
    public final TextView stepsText;
    public final TextView streakText;

    /**
     * Parameters run alphabetically by field name, which differs from the slot order in
     * TodayBinding's VIEW_INDEXES, so that subclass reorders its slots when calling.
     */
    public ProgressFragmentBinding(View _root, TextView caloriesText, TextView cookiesText, TextView distanceText, TextView durationText, TextView goalReachedBadge, TextView percentText, TextView permissionWarning, ExtendedFloatingActionButton promoButton, TextView remainingText, FrameLayout ringContainer, TextView stepsText, TextView streakText) {
        super(null, _root, 0);
        this.caloriesText = caloriesText;
        this.cookiesText = cookiesText;
        this.distanceText = distanceText;
        this.durationText = durationText;
        this.goalReachedBadge = goalReachedBadge;
        this.percentText = percentText;
        this.permissionWarning = permissionWarning;
        this.promoButton = promoButton;
        this.remainingText = remainingText;
        this.ringContainer = ringContainer;
        this.stepsText = stepsText;
        this.streakText = streakText;
    }
}
