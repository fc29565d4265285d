/*
 * Builds AppAnalytics for injection by taking a Context from its provider and handing it to
 * AppModule.provideAnalytics. The context is fetched on each get call, not at construction, and
 * the module's result is null-checked before it is returned.
 */
package app.di2;

import android.content.Context;

import javax.inject.Provider;

import app.analytics.AppAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsFactory implements Factory<AppAnalytics> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public AnalyticsFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppAnalytics get() {
        // Nothing is cached here: each call resolves the context again and the module constructs a
        // new AppAnalytics.
        return proxyProvideAnalytics(module, contextProvider.get());
    }

    public static AnalyticsFactory create(AppModule module, Provider<Context> contextProvider) {
        return new AnalyticsFactory(module, contextProvider);
    }

    public static AppAnalytics proxyProvideAnalytics(AppModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideAnalytics(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
