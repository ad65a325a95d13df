/*
 * Routes a click to one of three actions chosen by actionType. Types 0 and 1 tick the matching
 * chip on a PurchaseFragment and start the billing flow for the product passed in data. Any other
 * value asks the launcher to pin LargeWidget and logs the click. Because fragment and data are
 * cast inside each case, their runtime types must match the actionType given to the constructor,
 * or onClick throws ClassCastException.
 */
package app.colorpicker;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.stats.AnalyticsTracker;
import com.galberio.stepcounter.LargeWidget;
import com.galberio.stepcounter.ui.WidgetFragment;

public final class ActionClickListener2 implements View.OnClickListener
{
	public final int actionType;
	public final Fragment fragment;
	/**
	 * Its type depends on actionType: an L0.h_2 product for 0 and 1, and an AppWidgetManager for
	 * any other value.
	 */
	public final Object data;

	public ActionClickListener2(Fragment fragment, Object data, int actionType)
	{
		this.actionType = actionType;
		this.fragment = fragment;
		this.data = data;
	}

	@Override
	public final void onClick(View view)
	{
		switch (actionType)
		{
			case 0:
				final PurchaseFragment purchaseFragment = (PurchaseFragment) fragment;
				purchaseFragment.binding.fullVersionChip.setChecked(true);
				purchaseFragment.launchBillingFlow((L0.h_2) data);
				break;


			case 1:
				final PurchaseFragment purchaseFragment2 = (PurchaseFragment) fragment;
				purchaseFragment2.binding.coffeeChip.setChecked(true);
				purchaseFragment2.launchBillingFlow((L0.h_2) data);
				break;
			default:
				final WidgetFragment widgetFragment = (WidgetFragment) fragment;
				AppWidgetManager appWidgetManager = (AppWidgetManager) data;
				// Pinning is requested only when the launcher supports it, but the analytics click
				// is logged either way.
				if (appWidgetManager.isRequestPinAppWidgetSupported())
				{
					Intent intent = new Intent(widgetFragment.getActivity(), WidgetFragment.WidgetPinnedReceiver.class);
					// Request code 0 with FLAG_UPDATE_CURRENT means repeated clicks reuse one
					// PendingIntent. WidgetPinnedReceiver gets this broadcast once the widget is
					// placed.
					PendingIntent callback = PendingIntent.getBroadcast(widgetFragment.getActivity(), 0, intent,
							PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
					appWidgetManager.requestPinAppWidget(new ComponentName(widgetFragment.getActivity(), LargeWidget.class), null, callback);
				}
				AnalyticsTracker.logButtonClick(widgetFragment.requireActivity(), "addWidgetToHomeScreen");
				break;
		}

	}
}
