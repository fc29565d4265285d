/*
 * Supplies the user-data Room database by resolving a Context on each get and passing it to
 * AppModule.provideUserDataDatabase. That method opens "projectr_userdata" with the 2-to-3 and
 * 3-to-4 migrations registered. The result is null-checked before it is returned.
 */
package app.di2;

import android.content.Context;

import com.quamelio.projectr.data.database.UserDataDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserDataDatabaseFactory implements Factory<UserDataDatabase> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public UserDataDatabaseFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public UserDataDatabase get() {
        // Each call runs the Room builder again and returns a new database object over the same
        // file.
        return proxyProvideUserDataDatabase(module, contextProvider.get());
    }

    public static UserDataDatabaseFactory create(AppModule module, Provider<Context> contextProvider) {
        return new UserDataDatabaseFactory(module, contextProvider);
    }

    public static UserDataDatabase proxyProvideUserDataDatabase(AppModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideUserDataDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
