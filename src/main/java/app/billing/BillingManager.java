/*
 * Wraps the Play Billing client for one-time in-app products. The constructor connects, and once
 * setup reports OK it fetches product details for the five Sku entries and replays the purchases
 * the store already holds. launchPurchaseFlow depends on those details having arrived, because it
 * looks the product up in the cached skuDetails list. Every completed purchase, replayed or
 * reported through onPurchasesUpdated, goes through handlePurchases. There the unlock products set
 * preference flags and are acknowledged, point packs are consumed, and gold is credited through
 * GoldRepository. Acknowledge and consume results come back to this same object, which only logs
 * them.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import app.analytics.AppAnalytics;
import app.dialog.GoldRepository;
import app.insets.NoopKt;
import app.data.prefs.AppPreferences;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class BillingManager
    implements PurchasesUpdatedListener, AcknowledgePurchaseResponseListener, ConsumeResponseListener {
  /**
   * Filled asynchronously by querySkuDetails and null until the store answers; launchPurchaseFlow
   * returns early while it is null.
   */
  private List<? extends SkuDetails> skuDetails;
  private final AppAnalytics analytics;
  private final AppPreferences preferences;
  private final GoldRepository goldManager;
  private final BillingClient billingClient;

  public BillingManager(
      Context context,
      AppAnalytics analytics,
      AppPreferences preferences,
      GoldRepository goldManager
  ) {
    this.analytics = analytics;
    this.preferences = preferences;
    this.goldManager = goldManager;
    BillingClient.Builder builder = BillingClient.newBuilder(context);
    // Registers this object as the PurchasesUpdatedListener, so the outcome of every
    // launchBillingFlow call arrives in onPurchasesUpdated.
    builder.setListener(this);
    // enables pending purchases
    builder.enablePendingPurchases();
    billingClient = builder.build();

    // The connection is asynchronous, and nothing is queried until onBillingSetupFinished reports
    // OK. A setup with any other result leaves skuDetails null and replays no purchases.
    billingClient.startConnection(new BillingClientStateListener() {
      @Override
      public void onBillingServiceDisconnected() {
        Timber.d("onBillingServiceDisconnected");
      }

      @Override
      public void onBillingSetupFinished(BillingResult billingResult) {
        Timber.d("onBillingSetupFinished " + (billingResult != null ? Integer.valueOf(billingResult.getResponseCode()) : null));
        if (billingResult != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
          // querySkuDetails only starts an asynchronous request, while queryPurchases returns its
          // result at once. Owned purchases are therefore handled before details arrive, which
          // works because handlePurchases never reads skuDetails.
          querySkuDetails();
          queryPurchases();
        }
      }
    });
  }

  // region Billing callbacks

  @Override
  public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
    Timber.d("onConsumeResponse() " + (billingResult != null ? Integer.valueOf(billingResult.getResponseCode()) : null));
  }

  @Override
  public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
    Timber.d("onAcknowledgePurchaseResponse() " + (billingResult != null ? Integer.valueOf(billingResult.getResponseCode()) : null));
  }

  @Override
  public void onPurchasesUpdated(
      BillingResult billingResult,
      List<Purchase> purchases
  ) {
    Timber.d("onPurchasesUpdated " + (billingResult != null ? Integer.valueOf(billingResult.getResponseCode()) : null)
        + " " + (purchases != null ? Integer.valueOf(purchases.size()) : null));
    // Only an OK result with a non-null list is processed. A cancel is logged at debug level, and
    // any other code or a null result is logged at error level.
    if (billingResult != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
      handlePurchases(purchases);
    } else if (billingResult != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
      Timber.d("user cancelled");
    } else {
      Timber.e("An error happened during purchase " + (billingResult != null ? billingResult.getDebugMessage() : null));
    }
  }

  public final void onBillingServiceDisconnected() {

  }

  // endregion

  // region Purchase queries

  private void querySkuDetails() {
    // The same five products that Sku.Companion.fromId recognizes, all requested as INAPP. A
    // product left out of this list never gets details, so launchPurchaseFlow cannot buy it.
    List<Sku> skus = Arrays.asList(
        Sku.FullVersion.INSTANCE,
        Sku.DisableAd.INSTANCE,
        Sku.Points4000.INSTANCE,
        Sku.Points8000.INSTANCE,
        Sku.Points16000.INSTANCE
    );
    ArrayList<String> skuIds = new ArrayList<>(skus.size());
    for (Sku sku : skus) {
      skuIds.add(sku.getId());
    }
    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
    params.setSkusList(skuIds);
    params.setType(BillingClient.SkuType.INAPP);
    billingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> {
      Timber.d("querySkuDetailsAsync " + (billingResult != null ? Integer.valueOf(billingResult.getResponseCode()) : null));
      // The list is stored as returned, whatever the response code, so the field may end up null
      // or empty.
      this.skuDetails = skuDetailsList;
    });
  }

  private void queryPurchases() {
    // A synchronous call that reads the store's cached INAPP purchases. The whole list is replayed
    // through handlePurchases on every successful connection.
    Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
    handlePurchases(purchasesResult.getPurchasesList());
  }

  // endregion

  public final void launchPurchaseFlow(
      Activity activity,
      Sku skuToPurchase
  ) {
    // Read once into a local so the null check and the lookup use the same list.
    List<? extends SkuDetails> skuDetails = this.skuDetails;
    if (skuDetails == null) {
      Timber.d("buy() skuDetails is null");
      return;
    }
    SkuDetails sku = null;
    // Linear search by product id in which the first match wins. If the store returned no entry
    // for the requested id, no flow is launched.
    for (SkuDetails details : skuDetails) {
      if (skuToPurchase.getId().equals(details.getSku())) {
        sku = details;
        break;
      }
    }
    if (sku == null) {
      Timber.d("buy() Sku not found");
      return;
    }
    // price is given in micros
    analytics.logBeginCheckout(sku.getPriceAmountMicros() / 1000000.0, sku.getPriceCurrencyCode());
    BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
    builder.setSkuDetails(sku);
    BillingFlowParams billingFlowParams = builder.build();
    // Only the launch result is logged here; the purchase itself completes later in
    // onPurchasesUpdated.
    BillingResult response = billingClient.launchBillingFlow(activity, billingFlowParams);
    Timber.d("buy() response code: " + response.getResponseCode());
  }

  private void handlePurchases(List<? extends Purchase> purchases) {
    Timber.d("handlePurchase()");
    for (Purchase purchase : purchases) {
      if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
        Timber.e("Purchase is not in PURCHASED state " + purchase.getPurchaseState());
        return;
      }
      // An id outside the five known products maps to null, and the branch below then throws
      // IllegalArgumentException out of this call.
      Sku sku = Sku.Companion.fromId(purchase.getSku());
      if (sku == Sku.FullVersion.INSTANCE) {
        preferences.setFullVersion(true);
        acknowledgePurchase(purchase);
      } else if (sku == Sku.DisableAd.INSTANCE) {
        preferences.setAdFree(true);
        acknowledgePurchase(purchase);
      } else if (sku == Sku.Points4000.INSTANCE
          || sku == Sku.Points8000.INSTANCE
          || sku == Sku.Points16000.INSTANCE) {
        // Point packs are consumed rather than acknowledged, so the same product can be bought
        // again.
        consumePurchase(purchase);
      } else if (sku == null) {
        throw new IllegalArgumentException("SKU is null: " + purchase.getSku());
      } else {
        throw new NoWhenBranchMatchedException();
      }
      NoopKt.ignore(Unit.INSTANCE);
      // Gold is credited only when the store has not marked the purchase acknowledged. For
      // example, a Points8000 purchase adds 8000, FullVersion also adds 8000, and DisableAd adds
      // 0.
      if (!purchase.isAcknowledged()) {
        increaseBalance(sku.getAmount());
        analytics.logEmpty();
      }
    }
  }

  private void acknowledgePurchase(Purchase purchase) {
    Timber.d("acknowledgePurchase() " + purchase.getSku() + " " + purchase.isAcknowledged() + " " + purchase.getPurchaseState());
    // These checks repeat the caller's state check and also skip purchases already acknowledged.
    // Replaying owned purchases at each connection therefore does not send a second acknowledge.
    if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) return;
    if (purchase.isAcknowledged()) return;
    AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder();
    // purchase token
    builder.setPurchaseToken(purchase.getPurchaseToken());
    AcknowledgePurchaseParams params = builder.build();
    // The result arrives in onAcknowledgePurchaseResponse.
    billingClient.acknowledgePurchase(params, this);
  }

  private void consumePurchase(Purchase purchase) {
    Timber.d("consumePurchase() " + purchase.getSku() + " " + purchase.getPurchaseState());
    if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) return;
    ConsumeParams.Builder builder = ConsumeParams.newBuilder();
    // purchase token
    builder.setPurchaseToken(purchase.getPurchaseToken());
    ConsumeParams params = builder.build();
    // The result arrives in onConsumeResponse.
    billingClient.consumeAsync(params, this);
  }

  /**
   * Receives the Sku amount from handlePurchases and passes it to GoldRepository unchanged.
   */
  private void increaseBalance(int amount) {
    Timber.d("increaseBalance(" + amount + ")");
    goldManager.increaseGold(amount);
  }
}
