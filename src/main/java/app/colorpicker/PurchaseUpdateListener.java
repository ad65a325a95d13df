/*
 * Receives three kinds of billing callbacks for a PurchaseFragment. c reports a consume result
 * with a toast. a takes product details and posts a ButtonUpdateRunnable to the matching chip. b
 * hands each returned purchase to handlePurchase. Every callback does nothing unless the response
 * code is 0.
 */
package app.colorpicker;

import android.widget.Toast;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PurchaseUpdateListener implements L0.f
{
	public final PurchaseFragment fragment;

	public PurchaseUpdateListener(PurchaseFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void c(L0.e_2 billingResult)
	{
		if (billingResult.a == 0)
			Toast.makeText(fragment.requireActivity(), "purchase consumed", Toast.LENGTH_SHORT)
					.show();
	}

	public void a(L0.e_2 billingResult, ArrayList list)
	{
		if (billingResult.a == 0)
			for (L0.h_2 productDetails : (ArrayList<L0.h_2>) list)
				if (productDetails.a() != null)
				{
					String productId = productDetails.c;
					if (productId.equals("full_version"))
						fragment.binding.fullVersionChip.post(new ButtonUpdateRunnable(fragment, productDetails, 0));
					else if (productId.equals("coffee"))
						fragment.binding.coffeeChip.post(new ButtonUpdateRunnable(fragment, productDetails, 1));
				}
	}

	public void b(L0.e_2 billingResult, List list)
	{
		// Each purchase goes through handlePurchase, which ignores pending ones and stores the
		// rest without duplicates.
		if (billingResult.a == 0)
			for (Iterator<Purchase> it = ((List<Purchase>) list).iterator(); it
					.hasNext(); )
				fragment.handlePurchase(it.next());
	}
}
