/*
 * Provides AppPreferences by taking a Context from its provider on each get and passing it to
 * AppModule.providePreferences, then null-checking the result. ManagerFactory, RepositoryFactory
 * and TrackerFactory receive AppPreferences through a Provider, which this factory can serve.
 */
package app.di2;

import android.content.Context;

import javax.inject.Provider;

import app.data.prefs.AppPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesFactory implements Factory<AppPreferences> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public PreferencesFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppPreferences get() {
        // Nothing is cached here: each call builds a new AppPreferences object over the same
        // Context.
        return proxyProvidePreferences(module, contextProvider.get());
    }

    public static PreferencesFactory create(AppModule module, Provider<Context> contextProvider) {
        return new PreferencesFactory(module, contextProvider);
    }

    public static AppPreferences proxyProvidePreferences(AppModule instance, Context context) {
        return Preconditions.checkNotNull(instance.providePreferences(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
