/*
 * Supplies CoinCounters to the graph by calling AppModule.provideHelper. That method takes no
 * inputs, so this factory holds no providers.
 */
package app.di2;

import app.dialog.CoinCounters;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperFactory implements Factory<CoinCounters> {
    private final AppModule module;

    public HelperFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public CoinCounters get() {
        // Each call yields a new CoinCounters; the null check in proxyProvideHelper throws a
        // NullPointerException if the module returns null.
        return proxyProvideHelper(module);
    }

    public static HelperFactory create(AppModule module) {
        return new HelperFactory(module);
    }

    public static CoinCounters proxyProvideHelper(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
