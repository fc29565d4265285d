// Stand-in for the Google Play Billing Library: listener for the result of consumeAsync().
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
