/*
 * Assembles a TasksRepository from three inputs: AppPreferences, the tasks Room database and the
 * user-data Room database. Each input is fetched from its own provider when get runs and passed to
 * AppModule.provideRepository. When the database providers are this package's factories, those are
 * the asset-seeded "tasks" file and the migrated "projectr_userdata" file. The module's result is
 * null-checked before it is returned.
 */
package app.di2;

import com.quamelio.projectr.data.database.TasksDatabase;
import com.quamelio.projectr.data.database.UserDataDatabase;

import javax.inject.Provider;

import app.data.prefs.AppPreferences;
import app.task.repository.TasksRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<TasksRepository> {
    private final AppModule module;

    private final Provider<AppPreferences> preferencesProvider;

    private final Provider<TasksDatabase> tasksDatabaseProvider;

    private final Provider<UserDataDatabase> userDataDatabaseProvider;

    public RepositoryFactory(AppModule module, Provider<AppPreferences> preferencesProvider,
                             Provider<TasksDatabase> tasksDatabaseProvider,
                             Provider<UserDataDatabase> userDataDatabaseProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;

        this.tasksDatabaseProvider = tasksDatabaseProvider;
        this.userDataDatabaseProvider = userDataDatabaseProvider;
    }

    @Override
    public TasksRepository get() {
        // Arguments resolve left to right: preferences first, then the tasks database, then the
        // user-data database. If the database providers build on each call, every repository gets
        // new Room database objects.
        return proxyProvideRepository(module, preferencesProvider.get(), tasksDatabaseProvider.get(),
                userDataDatabaseProvider.get());
    }

    public static RepositoryFactory create(AppModule module, Provider<AppPreferences> preferencesProvider,
                                           Provider<TasksDatabase> tasksDatabaseProvider,
                                           Provider<UserDataDatabase> userDataDatabaseProvider) {
        return new RepositoryFactory(module, preferencesProvider, tasksDatabaseProvider,
                userDataDatabaseProvider);
    }

    /**
     * Parameter order must match provideRepository(preferences, tasksDatabase, userDataDatabase).
     * The two database types differ, so swapping them would not compile.
     */
    public static TasksRepository proxyProvideRepository(AppModule instance, AppPreferences prefs,
                                                         TasksDatabase tasksDatabase,
                                                         UserDataDatabase userDatabase) {
        return Preconditions.checkNotNull(instance.provideRepository(prefs, tasksDatabase, userDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
