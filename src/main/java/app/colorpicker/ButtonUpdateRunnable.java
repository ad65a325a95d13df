/*
 * Fills a PurchaseFragment chip with text from the product and wires it to buy that product. It is
 * posted to the chip so that it runs on the UI thread. actionType 0 targets the full-version chip
 * and is skipped when N1_2.o() returns true; any other value targets the coffee chip.
 */
package app.colorpicker;

import com.google.android.gms.internal.measurement.N1_2;

public final class ButtonUpdateRunnable implements Runnable
{
	public final int actionType;
	public final PurchaseFragment fragment;
	public final L0.h_2 product;

	public ButtonUpdateRunnable(PurchaseFragment fragment, L0.h_2 product, int actionType)
	{
		this.actionType = actionType;
		this.fragment = fragment;
		this.product = product;
	}

	@Override
	public final void run()
	{
	switch(actionType)
	{
		case 0:
			// When N1_2.o() is true, the chip is neither relabelled nor re-enabled, so it keeps
			// the state set by showPurchasedState.
			if (!N1_2.o())
			{
				fragment.binding.fullVersionChip.setText(fragment.getString(2131820939)
						+ product.a().a);
				fragment.binding.fullVersionChip.setOnClickListener(new ActionClickListener2(fragment, product, 0));
				fragment.binding.fullVersionChip.setEnabled(true);
			}
			break;
		default:
			fragment.binding.coffeeChip.setText(fragment.getString(2131820640)
					+ product.a().a);
			// Listener type 1 matches the coffee case in ActionClickListener2; type 0 above
			// matches the full-version case.
			fragment.binding.coffeeChip.setOnClickListener(new ActionClickListener2(fragment, product, 1));
			fragment.binding.coffeeChip.setEnabled(true);
			break;
	}
	}
}
