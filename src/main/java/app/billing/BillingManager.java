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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class BillingManager
    implements PurchasesUpdatedListener, AcknowledgePurchaseResponseListener, ConsumeResponseListener {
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
    builder.setListener(this);
    // enables pending purchases
    builder.b();
    billingClient = builder.a();

    billingClient.startConnection(new BillingClientStateListener() {
      @Override
      public void onBillingServiceDisconnected() {
        j.a.a.a("onBillingServiceDisconnected");
      }

      @Override
      public void onBillingSetupFinished(BillingResult billingResult) {
        j.a.a.a("onBillingSetupFinished " + (billingResult != null ? Integer.valueOf(billingResult.b()) : null));
        if (billingResult != null && billingResult.b() == BillingClient.BillingResponseCode.OK) {
          querySkuDetails();
          queryPurchases();
        }
      }
    });
  }

  // region Billing callbacks

  @Override
  public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
    j.a.a.a("onConsumeResponse() " + (billingResult != null ? Integer.valueOf(billingResult.b()) : null));
  }

  @Override
  public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
    j.a.a.a("onAcknowledgePurchaseResponse() " + (billingResult != null ? Integer.valueOf(billingResult.b()) : null));
  }

  @Override
  public void onPurchasesUpdated(
      BillingResult billingResult,
      List<Purchase> purchases
  ) {
    j.a.a.a("onPurchasesUpdated " + (billingResult != null ? Integer.valueOf(billingResult.b()) : null)
        + " " + (purchases != null ? Integer.valueOf(purchases.size()) : null));
    if (billingResult != null && billingResult.b() == BillingClient.BillingResponseCode.OK && purchases != null) {
      handlePurchases(purchases);
    } else if (billingResult != null && billingResult.b() == BillingClient.BillingResponseCode.USER_CANCELED) {
      j.a.a.a("user cancelled");
    } else {
      j.a.a.b("An error happened during purchase " + (billingResult != null ? billingResult.a() : null));
    }
  }

  public final void onBillingServiceDisconnected() {

  }

  // endregion

  // region Purchase queries

  private void querySkuDetails() {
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
    SkuDetailsParams.Builder params = SkuDetailsParams.c();
    params.setSkusList(skuIds);
    params.setType(BillingClient.SkuType.INAPP);
    billingClient.querySkuDetailsAsync(params.a(), (billingResult, skuDetailsList) -> {
      j.a.a.a("querySkuDetailsAsync " + (billingResult != null ? Integer.valueOf(billingResult.b()) : null));
      this.skuDetails = skuDetailsList;
    });
  }

  private void queryPurchases() {
    Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
    handlePurchases(purchasesResult.a());
  }

  // endregion

  public final void launchPurchaseFlow(
      Activity activity,
      Sku skuToPurchase
  ) {
    List<? extends SkuDetails> skuDetails = this.skuDetails;
    if (skuDetails == null) {
      j.a.a.a("buy() skuDetails is null");
      return;
    }
    SkuDetails sku = null;
    for (SkuDetails details : skuDetails) {
      if (skuToPurchase.getId().equals(details.c())) {
        sku = details;
        break;
      }
    }
    if (sku == null) {
      j.a.a.a("buy() Sku not found");
      return;
    }
    // price is given in micros
    analytics.logBeginCheckout(sku.a() / 1000000.0, sku.b());
    BillingFlowParams.Builder builder = BillingFlowParams.k();
    builder.setSkuDetails(sku);
    BillingFlowParams billingFlowParams = builder.a();
    BillingResult response = billingClient.launchBillingFlow(activity, billingFlowParams);
    j.a.a.a("buy() response code: " + response.b());
  }

  private void handlePurchases(List<? extends Purchase> purchases) {
    j.a.a.a("handlePurchase()");
    for (Purchase purchase : purchases) {
      if (purchase.b() != Purchase.PurchaseState.PURCHASED) {
        j.a.a.b("Purchase is not in PURCHASED state " + purchase.b());
        return;
      }
      Sku sku = Sku.Companion.fromId(purchase.e());
      if (sku == Sku.FullVersion.INSTANCE) {
        preferences.setFullVersion(true);
        acknowledgePurchase(purchase);
      } else if (sku == Sku.DisableAd.INSTANCE) {
        preferences.setAdFree(true);
        acknowledgePurchase(purchase);
      } else if (sku == Sku.Points4000.INSTANCE
          || sku == Sku.Points8000.INSTANCE
          || sku == Sku.Points16000.INSTANCE) {
        consumePurchase(purchase);
      } else if (sku == null) {
        throw new IllegalArgumentException("SKU is null: " + purchase.e());
      } else {
        throw new NoWhenBranchMatchedException();
      }
      NoopKt.ignore(Unit.INSTANCE);
      if (!purchase.f()) {
        increaseBalance(sku.getAmount());
        analytics.logEmpty();
      }
    }
  }

  private void acknowledgePurchase(Purchase purchase) {
    j.a.a.a("acknowledgePurchase() " + purchase.e() + " " + purchase.f() + " " + purchase.b());
    if (purchase.b() != Purchase.PurchaseState.PURCHASED) return;
    if (purchase.f()) return;
    AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.c();
    // purchase token
    builder.a(purchase.c());
    AcknowledgePurchaseParams params = builder.a();
    billingClient.acknowledgePurchase(params, this);
  }

  private void consumePurchase(Purchase purchase) {
    j.a.a.a("consumePurchase() " + purchase.e() + " " + purchase.b());
    if (purchase.b() != Purchase.PurchaseState.PURCHASED) return;
    ConsumeParams.Builder builder = ConsumeParams.c();
    // purchase token
    builder.a(purchase.c());
    ConsumeParams params = builder.a();
    billingClient.consumeAsync(params, this);
  }

  private void increaseBalance(int amount) {
    j.a.a.a("increaseBalance(" + amount + ")");
    goldManager.increaseGold(amount);
  }
}
