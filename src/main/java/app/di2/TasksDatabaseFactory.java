/*
 * Supplies the tasks Room database by resolving a Context on each get and passing it to
 * AppModule.provideTasksDatabase. That method builds the "tasks" database, seeded from a packaged
 * asset. The built database is null-checked before it is returned.
 */
package app.di2;

import android.content.Context;

import com.quamelio.projectr.data.database.TasksDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TasksDatabaseFactory implements Factory<TasksDatabase> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public TasksDatabaseFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public TasksDatabase get() {
        // Nothing is cached here: each call goes through Room's builder again and returns a new
        // database object over the same file.
        return proxyProvideTasksDatabase(module, contextProvider.get());
    }

    public static TasksDatabaseFactory create(AppModule module, Provider<Context> contextProvider) {
        return new TasksDatabaseFactory(module, contextProvider);
    }

    public static TasksDatabase proxyProvideTasksDatabase(AppModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideTasksDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
