// Stand-in for the Google Play Billing Library (3.0 API shape): there is no store behind it, so
// nothing is ever paid; only a test's addTestPurchase() puts a purchase into the in-process store.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class BillingClient {
    private static final List<Purchase> storedPurchases = new ArrayList<>();
    private static final List<BillingClient> connectedClients = new ArrayList<>();
    private static int tokenCounter;

    private final PurchasesUpdatedListener listener;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Unlike the library, whose build() throws when no listener was set or
         * enablePendingPurchases() was not called, this build() checks neither.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Test hook: stores a new PURCHASED, unacknowledged purchase and reports it to every connected client. */
    public static void addTestPurchase(String sku) {
        tokenCounter++;
        final Purchase purchase = new Purchase(sku, "test-purchase-token-" + tokenCounter,
                Purchase.PurchaseState.PURCHASED, false);
        storedPurchases.add(purchase);
        for (BillingClient client : connectedClients) {
            client.postPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""),
                    Collections.singletonList(purchase));
        }
    }

    /** Test hook: forgets all stored purchases and connected clients. */
    public static void resetTestStore() {
        storedPurchases.clear();
        connectedClients.clear();
    }

    /**
     * Always reports OK without binding to any service, and onBillingServiceDisconnected() is
     * never called here.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        if (!connectedClients.contains(this)) {
            connectedClients.add(this);
        }
        post(new Runnable() {
            @Override
            public void run() {
                stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
            }
        });
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        final List<SkuDetails> details = new ArrayList<>();
        // Every requested id gets a detail entry, where the library returns only products the
        // store knows.
        for (String sku : params.skus) {
            details.add(new SkuDetails(sku, params.type));
        }
        post(new Runnable() {
            @Override
            public void run() {
                responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details);
            }
        });
    }

    /**
     * skuType is ignored, so purchases of every type come back, while the library returns only
     * those of the given type.
     */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK, ""),
                new ArrayList<>(storedPurchases));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // No purchase screen opens, so the listener always receives USER_CANCELED with a null
        // list.
        postPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "No store in this stand-in"), null);
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    final AcknowledgePurchaseResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (int i = 0; i < storedPurchases.size(); i++) {
            Purchase stored = storedPurchases.get(i);
            if (stored.getPurchaseToken().equals(params.getPurchaseToken())) {
                // Purchases are immutable snapshots: replace the stored one instead of changing it.
                storedPurchases.set(i, new Purchase(stored.getSku(), stored.getPurchaseToken(),
                        stored.getPurchaseState(), true));
                code = BillingResponseCode.OK;
                break;
            }
        }
        final BillingResult result = new BillingResult(code, "");
        post(new Runnable() {
            @Override
            public void run() {
                responseListener.onAcknowledgePurchaseResponse(result);
            }
        });
    }

    public void consumeAsync(ConsumeParams params, final ConsumeResponseListener responseListener) {
        final String token = params.getPurchaseToken();
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (Iterator<Purchase> it = storedPurchases.iterator(); it.hasNext(); ) {
            if (it.next().getPurchaseToken().equals(token)) {
                it.remove();
                code = BillingResponseCode.OK;
                break;
            }
        }
        final BillingResult result = new BillingResult(code, "");
        post(new Runnable() {
            @Override
            public void run() {
                responseListener.onConsumeResponse(result, token);
            }
        });
    }

    private void postPurchasesUpdated(final BillingResult result, final List<Purchase> purchases) {
        if (listener == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchasesUpdated(result, purchases);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
