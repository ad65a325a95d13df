/*
 * Handles the click by checking pin support first; without it the click has no effect.
 */
package textinput;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import app.setup.AddWidgetFragment;

import com.galberio.stepcounter.LargeWidget;
import com.galberio.stepcounter.ui.WidgetFragment;

/** The onboarding add-widget button (kind 7, target AddWidgetFragment): asks the launcher to pin the large widget. */
public final class ClickAction implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        AddWidgetFragment fragment = (AddWidgetFragment) target;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(fragment.getActivity());
        if (appWidgetManager.isRequestPinAppWidgetSupported()) {
            // The launcher sends this broadcast to WidgetFragment.WidgetPinnedReceiver once the
            // widget is pinned; update-current overwrites the extras of an earlier matching
            // pending intent, and immutable keeps the launcher from altering it.
            Intent intent = new Intent(fragment.getActivity(), WidgetFragment.WidgetPinnedReceiver.class);
            PendingIntent callback = PendingIntent.getBroadcast(fragment.getActivity(), 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // The boolean result of the request is not checked.
            appWidgetManager.requestPinAppWidget(new ComponentName(fragment.getActivity(), LargeWidget.class), null, callback);
        }
    }
}
