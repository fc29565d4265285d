// Stand-in for the Google Play Billing Library: listener for the result of querySkuDetailsAsync().
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
