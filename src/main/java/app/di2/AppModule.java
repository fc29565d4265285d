/*
 * Holds the Application and builds the app's shared objects: preferences, two Room databases,
 * analytics, a gold tracker, coin counters, the task repository, an ad manager and ad requests.
 * The factories in this package call these methods and feed the output of one into another, such
 * as the Context from provideContext into the database builders and preferences into the
 * repository. Apart from provideContext, which always returns the same Application, each call
 * constructs a new object.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.google.android.gms.ads.AdRequest;
import com.quamelio.projectr.data.database.TasksDatabase;
import com.quamelio.projectr.data.database.UserDataDatabase;

import app.analytics.AppAnalytics;
import app.data.prefs.AppPreferences;
import app.dialog.CoinCounters;
import app.dialog.GoldRepository;
import app.utils.sound.AdManager;
import app.task.repository.TasksRepository;

/**
 * Dependency injection module providing app dependencies.
 */
public final class AppModule {

    /**
     * This is the only Context source, exposed through provideContext and passed on to every
     * provider that needs a Context.
     */
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    public final Context provideContext() {
        return application;
    }

    public final AppPreferences providePreferences(Context context) {
        return new AppPreferences(context);
    }

    public final UserDataDatabase provideUserDataDatabase(Context context) {
        // "projectr_userdata" is the on-disk file name; changing it makes Room open a different,
        // empty database.
        RoomDatabase.Builder<UserDataDatabase> builder = Room.databaseBuilder(context, UserDataDatabase.class, "projectr_userdata");
        // Registers the 2-to-3 and 3-to-4 migrations so existing installs upgrade in place. A
        // version gap with no migration covering it makes Room throw when it opens the database.
        builder = builder.addMigrations(UserDataDatabase.Companion.getMigration2To3(), UserDataDatabase.Companion.getMigration3To4());
        UserDataDatabase database = builder.build();
        return database;
    }

    public final GoldRepository provideTracker(AppAnalytics analytics, AppPreferences preferences) {
        return new GoldRepository(analytics, preferences);
    }

    public final AppAnalytics provideAnalytics(Context context) {
        return new AppAnalytics(context);
    }

    public final CoinCounters provideHelper() {
        return new CoinCounters();
    }

    public final TasksRepository provideRepository(AppPreferences preferences, TasksDatabase tasksDatabase, UserDataDatabase userDataDatabase) {
        return new TasksRepository(preferences, tasksDatabase, userDataDatabase);
    }

    public final AdManager provideManager(Context context, AppPreferences preferences) {
        return new AdManager(context, preferences);
    }

    public final TasksDatabase provideTasksDatabase(Context context) {
        // The "tasks" database is seeded from the packaged asset databases/projectr only when the
        // file does not exist yet; later builds reuse the existing file.
        return Room.databaseBuilder(context, TasksDatabase.class, "tasks")
                .createFromAsset("databases/projectr")
                .build();
    }

    public final AdRequest provideAdRequest() {
        // Builds a default request with no extras or targeting set.
        AdRequest adRequest = new AdRequest.Builder().build();
        return adRequest;
    }
}
