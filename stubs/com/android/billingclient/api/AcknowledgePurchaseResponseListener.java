// Stand-in for the Google Play Billing Library: listener for the result of acknowledgePurchase().
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
