/*
 * Holds the add-widget page's preview frame and action button as final fields, set once by the
 * subclass.
 */
package databinding.layouts;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the onboarding "add widget" page: the frame that shows the widget preview and the
 * button that pins the widget.
 */
public abstract class WidgetBinding extends ViewDataBinding {
    public final FrameLayout widgetFrame;
    /**
     * Typed as plain View; any view-specific method needs a cast.
     */
    public final View actionButton;

    public WidgetBinding(View _root, FrameLayout widgetFrame, View actionButton) {
        super(null, _root, 0);
        this.widgetFrame = widgetFrame;
        this.actionButton = actionButton;
    }
}
