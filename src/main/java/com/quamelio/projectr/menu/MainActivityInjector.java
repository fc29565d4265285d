package com.quamelio.projectr.menu;

import app.analytics.AppAnalytics;
import app.dialog.GoldRepository;
import app.billing.BillingManager;
import app.data.prefs.AppPreferences;
import com.google.android.gms.ads.AdRequest;

// Assigns injected dependencies to the fields of MainActivity.
public final class MainActivityInjector {

    /**
     * Each setter writes one field directly, so the matching MainActivity field must stay visible
     * to this class.
     */
    public static void setAdRequest(MainActivity activity, AdRequest adRequest) {
        activity.adRequest = adRequest;
    }

    /**
     * The AppAnalytics value goes into the analytics field, whatever the parameter is called.
     */
    public static void setAdManager(MainActivity activity, AppAnalytics adManager) {
        activity.analytics = adManager;
    }

    public static void setPreferences(MainActivity activity, AppPreferences preferences) {
        activity.preferences = preferences;
    }

    public static void setGoldManager(MainActivity activity, GoldRepository goldManager) {
        activity.goldManager = goldManager;
    }

    public static void setPurchaseHelper(MainActivity activity, BillingManager billingProvider) {
        activity.purchaseHelper = billingProvider;
    }
}
