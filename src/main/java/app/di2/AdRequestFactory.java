/*
 * Supplies an AdRequest to the Dagger graph by delegating to AppModule.provideAdRequest. Each get
 * call asks the module again, so each call yields a freshly built request, and a null result
 * throws instead of being returned.
 */
package app.di2;

import com.google.android.gms.ads.AdRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdRequestFactory implements Factory<AdRequest> {
    private final AppModule module;

    public AdRequestFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public AdRequest get() {
        return proxyProvideAdRequest(module);
    }

    public static AdRequestFactory create(AppModule module) {
        return new AdRequestFactory(module);
    }

    /**
     * This static entry point also works without a factory instance; checkNotNull throws a
     * NullPointerException carrying the given message if the module returns null.
     */
    public static AdRequest proxyProvideAdRequest(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideAdRequest(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
