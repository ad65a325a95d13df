// Stand-in for Play Billing (com.android.billingclient.api.BillingClientStateListener): told when the connection is set up.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(L0.e_2 billingResult);

    void onBillingServiceDisconnected();
}
