package app.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.billing.BillingManager;
import app.billing.Sku;

/**
 * Launches billing for Sku.Points16000, then closes the kiosk dialog. The purchase result is not
 * handled in this listener.
 */
final class Purchase16kClickListener implements View.OnClickListener {
    final Activity activity;
    final BillingManager billingManager;
    final AlertDialog dialog;

    Purchase16kClickListener(Resources resources, BillingManager billingManager, Activity activity, AlertDialog dialog) {
        this.billingManager = billingManager;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.billingManager.launchPurchaseFlow(this.activity, Sku.Points16000.INSTANCE);
        this.dialog.dismiss();
    }
}
