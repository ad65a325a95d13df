/*
 * Shows a purchase dialog with a full-version chip and a coffee chip, connects a billing client
 * when the view is created, and reacts to completed purchases. onViewCreated builds the client
 * with this fragment as the purchases-updated listener and starts its connection. Purchases then
 * arrive through onPurchasesUpdated or PurchaseUpdateListener.b, and both feed handlePurchase,
 * which records them, updates the chips and acknowledges or consumes them. Chip clicks reach
 * launchBillingFlow through ActionClickListener2. If a purchase lands while the fragment is
 * detached, the two pending flags defer the chip update to onResume.
 */
package app.colorpicker;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.N1_2;
import com.google.android.gms.internal.play_billing.D_2;
import com.galberio.stepcounter.CustomApplication;

import java.util.ArrayList;
import java.util.List;

import app.stats.AnalyticsTracker;
import app.stats.StepUtils;
import app.ui.textinput.IndexedClickListener;
import databinding.layouts.ChipImageBinding;

public class PurchaseFragment extends DialogFragment implements com.android.billingclient.api.PurchasesUpdatedListener
{
	/**
	 * Set in onCreateView; every chip update reads it, so none may run before the view is
	 * inflated.
	 */
	public ChipImageBinding binding;

	public L0.b_2 billingClient;

	/**
	 * Purchases seen by handlePurchase, stored without duplicates; DialogClickListener consumes
	 * each of them in its removal case.
	 */
	public final ArrayList purchases = new ArrayList();

	public int pendingCount = 0;
	public boolean hasPendingFullVersion = false;
	public boolean hasPendingCoffee = false;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container)
	{
		binding = (ChipImageBinding) androidx.databinding.DataBindingUtil.inflate(inflater, 2131427389, container, false, null);
		return binding.mRoot;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState)
	{
		// When N1_2.o() returns true, the full-version chip shows as owned right away, before
		// billing answers.
		if (N1_2.o()) showPurchasedState();

		binding.imageView.setOnClickListener(new IndexedClickListener(6, this));

		L0.a_2 builder = new L0.a_2(requireActivity());
		builder.c = this;
		builder.b = new h1.k_2(3);
		if (builder.c == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");

		if (builder.b == null)
			throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");

		L0.b_2 billingClient;

		if (builder.c != null) {
			h1.k_2 pendingPurchasesParams = (h1.k_2) builder.b;
			PurchaseFragment listener = (PurchaseFragment) builder.c;
			// builder.a() chooses between the L0.w_2 and L0.b_2 client classes; both get this
			// fragment as the listener.
			if (builder.a())
				billingClient = new L0.w_2(pendingPurchasesParams, requireActivity(), listener);
			else
				billingClient = new L0.b_2(pendingPurchasesParams, requireActivity(), listener);
		} else {
			h1.k_2 pendingPurchasesParams = (h1.k_2) builder.b;
			if (builder.a())
				billingClient = new L0.w_2(pendingPurchasesParams, requireActivity());
			else
				billingClient = new L0.b_2(pendingPurchasesParams, requireActivity());
		}

		this.billingClient = billingClient;

		// Starts the connection. Until billingClient.c() returns true, launchBillingFlow shows a
		// toast instead of buying.
		billingClient.f(new androidx.fragment.app.IndexedCallback(11, this));
	}

	@Override
	public final void onResume()
	{
		// Sets mCalled directly instead of calling super.onResume; the Fragment framework checks
		// this flag after each lifecycle call.
		mCalled = true;

		// Replays chip updates that handlePurchase deferred while the fragment was not added, then
		// clears each flag so it runs once.
		if (hasPendingFullVersion)
		{
			showPurchasedState();
			hasPendingFullVersion = false;
		}
		if (hasPendingCoffee)
		{
			binding.coffeeChip.setText(getString(2131820930));
			hasPendingCoffee = false;
		}
	}

	@Override
	public final void onStart()
	{
		super.onStart();
		// mDialog and its window are both checked because either can be null, and the background
		// is applied only when both exist.
		if (mDialog != null)
			if (mDialog.getWindow() != null)
				mDialog.getWindow()
						.setBackgroundDrawableResource(2131165356);
		AnalyticsTracker.logScreenView(requireActivity(), getClass()
				.getSimpleName());
	}

	@Override
	public final void onStop()
	{
		AnalyticsTracker.logFragmentViewDuration(requireActivity(), getClass()
				.getSimpleName());
		super.onStop();
	}

	public final void handlePurchase(Purchase purchase)
	{
		// A purchase state of 4 in the purchase JSON marks a pending purchase
		boolean pendingRestoration = purchase.c.optInt("purchaseState", 1) == 4;
		if (!pendingRestoration)
		{
			// contains uses Purchase equality, so repeated deliveries of an equal purchase are
			// stored only once.
			if (!purchases.contains(purchase))
				purchases.add(purchase);

			// Both ids are checked with contains and not else-if, so a purchase listing both
			// products runs both branches.
			if (purchase.a()
					.contains("full_version"))
			{
				// The application context is used so the flag is written even when this fragment
				// is detached.
				N1_2.u(CustomApplication.instance.getApplicationContext(), true);

				if (isAdded())
					showPurchasedState();
				else
					hasPendingFullVersion = true;
				// A missing acknowledged field reads as true, so only an explicit false sends the
				// request below.
				boolean acknowledged = purchase.c.optBoolean("acknowledged", true);
				if (!acknowledged)
				{
					String token = purchase.b();
					if (token == null)
						throw new IllegalArgumentException("Purchase token must be set");

					K3.u_2 request = new K3.u_2(1);
					request.s = token;

					// Type 1 goes to billingClient.a and runs only for an unacknowledged full
					// version. The coffee branch always sends type 2 to billingClient.b, the
					// consume call, so coffee is sent for consumption every time it is seen.
					billingClient.a(request, new A2.IndexedInsetsListener(15));
				}
			}
			if (purchase.a()
					.contains("coffee"))
			{
				if (isAdded())
					binding.coffeeChip.setText(getString(2131820930));
				else
					hasPendingCoffee = true;
				String token = purchase.b();
				if (token == null)
					throw new IllegalArgumentException("Purchase token must be set");

				K3.u_2 request = new K3.u_2(2);
				request.s = token;

				billingClient.b(request, new A2.IndexedInsetsListener(25));
			}
		}
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface)
	{
		super.onDismiss(dialogInterface);
		// Every dismissal starts the main activity through StepUtils, whether or not anything was
		// bought.
		StepUtils.startMainActivity(requireActivity());
	}

	public final void launchBillingFlow(L0.h_2 productDetails)
	{
		// A product whose a() is null is skipped without a message, so no billing flow starts.
		if (productDetails.a() == null) return;
		ArrayList productDetailsParamsList = new ArrayList();
		B.k_2 productDetailsParams = new B.k_2(7, false);
		// The product goes in s_3 and its offer token from a().b in t.
		productDetailsParams.s_3 = productDetails;

		if (productDetails.a() != null) {
			String offerToken = productDetails.a().b;
			if (offerToken != null) productDetailsParams.t = offerToken;
		}


		L0.h_2 details = (L0.h_2) productDetailsParams.s_3;
		if (details == null) {
			throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
		}

		// When details.h is set, an offer token is required; a non-null a().b supplies it.
		if (details.h != null) {
			if (productDetailsParams.t == null) {
				throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
			}
		}

		productDetailsParamsList.add(new L0.c(productDetailsParams));
		ArrayList paramsList = new ArrayList(productDetailsParamsList);
		boolean containsPlayProductDetailsParams = !paramsList.isEmpty();
		if (!containsPlayProductDetailsParams)
			throw new IllegalArgumentException("Details of the products must be provided.");

		paramsList.forEach(new L0.y_2());
		L0.d_2 result = new L0.d_2();
		// result.a is true only when the first product's a.d() is non-empty.
		result.a = containsPlayProductDetailsParams && !((L0.c) paramsList.get(0)).a.d()
				.isEmpty();

		result.b = null;
		result.c = null;
		boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
		boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
		if (hasOldPurchase && hasExternalTransactionId)
			throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");

		D.d_2 updateParams = new D.d_2(1, (byte) 0);
		updateParams.c_2 = null;
		updateParams.b = 0;
		updateParams.d_3 = null;
		result.d = updateParams;

		result.f = new ArrayList();
		result.g = false;
		result.e = D_2.l(paramsList);

		// If the client is not ready, no purchase is attempted: a non-fatal report is recorded and
		// a toast is shown.
		if (billingClient.c())
		{
			L0.e_2 billingResult = billingClient.d(requireActivity(), result);

			// Any response code other than 0 counts as failure. The debug message is queued as a
			// log entry, stamped with the time since the core started, and then a non-fatal
			// exception is recorded.
			if (billingResult.a != 0)
			{
				// Log the billing debug message before reporting the failure
				com.google.firebase.crashlytics.FirebaseCrashlytics crashReporter = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance();
				String debugMessage = billingResult.b;
				com.google.firebase.crashlytics.internal.common.CrashlyticsCore core = crashReporter.core;
				long elapsed = System.currentTimeMillis() - core.startTime;
				core.worker.queue.submit(new com.google.firebase.crashlytics.internal.common.LogTask(core, elapsed, debugMessage, 0));
				com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance()
						.recordException(new RuntimeException("Purchase, Billing failed"));
			}
		}
		else
		{
			com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance()
					.recordException(new RuntimeException("billing client not ready"));
			Toast.makeText(requireActivity(), "billing client not ready", Toast.LENGTH_LONG)
					.show();
		}
	}

	public final void onPurchasesUpdated(L0.e_2 billingResult, List list)
	{
		// Any nonzero code, such as a user cancel, or a null list is ignored.
		if (billingResult.a == 0 && list != null)
			for (Purchase purchase : (List<Purchase>) list) handlePurchase(purchase);
	}

	/**
	 * Leaves the full-version chip checked and no longer checkable, so it can't be unticked, and
	 * swaps the image.
	 */
	public final void showPurchasedState()
	{
		binding.fullVersionChip.setText(getString(2131820930));
		binding.fullVersionChip.setChecked(true);
		binding.fullVersionChip.setCheckable(false);
		binding.imageView.setImageResource(2131165374);
	}
}
