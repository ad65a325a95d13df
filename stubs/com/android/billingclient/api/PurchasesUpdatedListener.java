// Stand-in for Play Billing (com.android.billingclient.api.PurchasesUpdatedListener): told of purchase results.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(L0.e_2 billingResult, List list);
}
