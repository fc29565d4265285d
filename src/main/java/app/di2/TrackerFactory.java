/*
 * Builds the GoldRepository binding from AppAnalytics and AppPreferences, each taken from its
 * provider when get runs and handed to AppModule.provideTracker. The module's result is
 * null-checked. The factory keeps only the module and the two providers, so it can be created
 * before either dependency exists.
 */
package app.di2;

import javax.inject.Provider;

import app.analytics.AppAnalytics;
import app.data.prefs.AppPreferences;
import app.dialog.GoldRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackerFactory implements Factory<GoldRepository> {
    private final AppModule module;

    private final Provider<AppAnalytics> analyticsProvider;

    private final Provider<AppPreferences> preferencesProvider;

    public TrackerFactory(AppModule module, Provider<AppAnalytics> analyticsProvider,
                          Provider<AppPreferences> preferencesProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public GoldRepository get() {
        // Java evaluates arguments left to right, so analytics is resolved before preferences.
        // Each call yields a new GoldRepository.
        return proxyProvideTracker(module, analyticsProvider.get(), preferencesProvider.get());
    }

    public static TrackerFactory create(AppModule module, Provider<AppAnalytics> analyticsProvider,
                                        Provider<AppPreferences> preferencesProvider) {
        return new TrackerFactory(module, analyticsProvider, preferencesProvider);
    }

    /**
     * Parameter order follows provideTracker(analytics, preferences); a null result throws a
     * NullPointerException with the given message.
     */
    public static GoldRepository proxyProvideTracker(AppModule instance, AppAnalytics analytics,
                                                     AppPreferences preferences) {
        return Preconditions.checkNotNull(instance.provideTracker(analytics, preferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
