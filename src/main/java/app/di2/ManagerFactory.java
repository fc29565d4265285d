/*
 * Builds an AdManager for injection from a Context and AppPreferences. Each is pulled from its own
 * provider when get runs and passed to AppModule.provideManager. The module's result is
 * null-checked, so a null never reaches the caller.
 */
package app.di2;

import android.content.Context;

import javax.inject.Provider;

import app.data.prefs.AppPreferences;
import app.utils.sound.AdManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagerFactory implements Factory<AdManager> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<AppPreferences> preferencesProvider;

    public ManagerFactory(AppModule module, Provider<Context> contextProvider,
                          Provider<AppPreferences> preferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public AdManager get() {
        // Java evaluates arguments left to right, so the context provider runs before the
        // preferences provider. Each call produces a new AdManager.
        return proxyProvideManager(module, contextProvider.get(), preferencesProvider.get());
    }

    public static ManagerFactory create(AppModule module, Provider<Context> contextProvider,
                                        Provider<AppPreferences> preferencesProvider) {
        return new ManagerFactory(module, contextProvider, preferencesProvider);
    }

    /**
     * Parameter order follows provideManager(context, preferences).
     */
    public static AdManager proxyProvideManager(AppModule instance, Context context,
                                                AppPreferences preferences) {
        return Preconditions.checkNotNull(instance.provideManager(context, preferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
