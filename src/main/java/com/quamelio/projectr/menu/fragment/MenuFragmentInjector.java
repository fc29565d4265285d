/*
 * Static setters that write the preferences and the billing manager straight into MenuFragment
 * fields; each call touches only its own field, so their order does not matter.
 */
package com.quamelio.projectr.menu.fragment;

import app.billing.BillingManager;
import app.data.prefs.AppPreferences;

// Assigns injected dependencies to the fields of MenuFragment.
public final class MenuFragmentInjector {
    public static void setPreferences(MenuFragment fragment, AppPreferences preferences) {
        fragment.preferences = preferences;
    }

    public static void setPurchaseHelper(MenuFragment fragment, BillingManager purchaseHelper) {
        fragment.purchaseHelper = purchaseHelper;
    }
}
