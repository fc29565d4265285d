/*
 * Static setters that write each dependency straight into a MainActivity field, so those fields
 * must be reachable from this package; nothing checks for null or for a second assignment, and
 * each call touches only its own field, so their order does not matter.
 */
package com.quamelio.projectr.menu;

import app.analytics.AppAnalytics;
import app.dialog.GoldRepository;
import app.billing.BillingManager;
import app.data.prefs.AppPreferences;
import com.google.android.gms.ads.AdRequest;

// Assigns injected dependencies to the fields of MainActivity.
public final class MainActivityInjector {

    public static void setAdRequest(MainActivity activity, AdRequest adRequest) {
        activity.adRequest = adRequest;
    }

    public static void setAnalytics(MainActivity activity, AppAnalytics analytics) {
        activity.analytics = analytics;
    }

    public static void setPreferences(MainActivity activity, AppPreferences preferences) {
        activity.preferences = preferences;
    }

    public static void setGoldManager(MainActivity activity, GoldRepository goldManager) {
        activity.goldManager = goldManager;
    }

    /**
     * The billing manager is stored in the field called purchaseHelper.
     */
    public static void setPurchaseHelper(MainActivity activity, BillingManager billingProvider) {
        activity.purchaseHelper = billingProvider;
    }
}
