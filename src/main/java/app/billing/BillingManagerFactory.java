/*
 * Dagger factory for BillingManager that holds one Provider per constructor argument. On each
 * get() it pulls values from the providers and builds a new BillingManager. Every instance opens
 * its own billing connection in its constructor, so the number of get() calls decides how many
 * connections exist. newInstance builds a manager directly from ready values, and create wraps the
 * four providers into a factory.
 */
package app.billing;

import android.content.Context;

import app.analytics.AppAnalytics;
import app.dialog.GoldRepository;
import app.data.prefs.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingManagerFactory implements Factory<BillingManager> {
  private final Provider<Context> contextProvider;
  private final Provider<AppAnalytics> analyticsProvider;
  private final Provider<AppPreferences> preferencesProvider;
  private final Provider<GoldRepository> goldManagerProvider;

  public BillingManagerFactory(
      Provider<Context> contextProvider,
      Provider<AppAnalytics> analyticsProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<GoldRepository> goldManagerProvider
  ) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.goldManagerProvider = goldManagerProvider;
  }

  public static BillingManager newInstance(
      Context context,
      AppAnalytics analytics,
      AppPreferences preferences,
      GoldRepository goldManager
  ) {
    return new BillingManager(context, analytics, preferences, goldManager);
  }

  public static BillingManagerFactory create(
      Provider<Context> contextProvider,
      Provider<AppAnalytics> analyticsProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<GoldRepository> goldManagerProvider
  ) {
    return new BillingManagerFactory(contextProvider, analyticsProvider, preferencesProvider, goldManagerProvider);
  }

  @Override
  public BillingManager get() {
    // Providers are read in constructor-argument order, and each call yields a new manager.
    return newInstance(
        contextProvider.get(),
        analyticsProvider.get(),
        preferencesProvider.get(),
        goldManagerProvider.get()
    );
  }
}
