// Stand-in for the Google Play Billing Library: a product's details; with no store to quote a
// price, every product costs 0 micros in the placeholder currency "XXX".
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public long getPriceAmountMicros() {
        return 0L;
    }

    public String getPriceCurrencyCode() {
        return "XXX";
    }
}
