/*
 * Handles dialog button presses for PurchaseFragment by actionType. Type 0 calls N1_2.u with true.
 * Type 1 opens a confirmation dialog whose positive button is a new listener of type 2. Any other
 * value calls N1_2.u with false and sends a consume request for every purchase the fragment has
 * collected, so removal is normally reached only through that confirmation.
 */
package app.colorpicker;

import android.content.DialogInterface;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.N1_2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;

import app.stats.DismissListener;

public final class DialogClickListener implements DialogInterface.OnClickListener
{
	public final int actionType;
	public final PurchaseFragment fragment;

	public DialogClickListener(PurchaseFragment fragment, int actionType)
	{
		this.actionType = actionType;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		switch (actionType)
		{
			case 0:
				// Mark the full version as owned
				N1_2.u(fragment.requireActivity(), true);
				break;
			case 1:
				// Ask for confirmation before removing purchases
				MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireActivity());
				androidx.appcompat.app.AlertController.AlertParams params = builder.P;
				params.mTitle = "Bad idea!";
				params.mMessage = "This function was added for testing only. You will lose all in-app purchases. This cannot be undone.";
				builder.setPositiveButton("Remove purchases", new DialogClickListener(fragment, 2));
				builder.setNegativeButton("Cancel", new DismissListener(3));
				builder.create().show();
				break;
			default:
					// Drop the full version and consume every known purchase
					N1_2.u(fragment.requireActivity(), false);
					// fragment.purchases is filled by handlePurchase, and each consume result
					// reaches PurchaseUpdateListener.c, which toasts on response code 0. A
					// purchase without a token stops the loop with IllegalArgumentException;
					// requests already sent for earlier purchases are not undone.
					for (Purchase purchase : (ArrayList<Purchase>) fragment.purchases)
					{
						String token = purchase.b();
						if (token == null)
							throw new IllegalArgumentException("Purchase token must be set");

						// Type 2 with billingClient.b is the same request handlePurchase uses to
						// consume the coffee product.
						K3.u_2 request = new K3.u_2(2);
						request.s = token;

						fragment.billingClient.b(request, new PurchaseUpdateListener(fragment));
					}
				break;
		}
	}
}
