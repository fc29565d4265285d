/*
 * Keeps the player's gold balance in AppPreferences and logs an analytics event on every change.
 * Reads go straight to preferences with no cached copy, so the balance is whatever preferences
 * last stored.
 */
package app.dialog;

import app.analytics.AppAnalytics;
import app.data.prefs.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class GoldRepository {

    private final AppAnalytics analytics;
    private final AppPreferences preferences;

    public GoldRepository(AppAnalytics analytics, AppPreferences preferences) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.analytics = analytics;
        this.preferences = preferences;
    }

    public final int getGold() {
        return preferences.getGold();
    }

    public final void decreaseGold(int amount) {
        Timber.d("decreaseGold(" + amount + ")");
        
        AppAnalytics appAnalytics = analytics;
        // the two optional arguments keep their default values
        AppAnalytics.logEventWithOriginContent$default(appAnalytics, "decrease_gold", null, null, 6, null);
        
        AppPreferences appPreferences = preferences;
        // Clamped at zero: with 300 gold, decreaseGold(500) stores 0 rather than -200. A negative
        // amount would raise the balance.
        appPreferences.setGold(Math.max(0, appPreferences.getGold() - amount));
    }

    public final void increaseGold(int amount) {
        Timber.d("increaseGold(" + amount + ")");
        
        AppAnalytics appAnalytics = analytics;
        // Only increases report an earn-virtual-currency event carrying the amount; decreases log
        // just the generic event.
        appAnalytics.logEarnVirtualCurrency(amount);
        // the two optional arguments keep their default values
        AppAnalytics.logEventWithOriginContent$default(appAnalytics, "increase_gold", null, null, 6, null);
        
        AppPreferences appPreferences = preferences;
        appPreferences.setGold(appPreferences.getGold() + amount);
    }
}
