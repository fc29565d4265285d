/*
 * Declares the application-wide injection contract: it injects the App object, as an
 * AndroidInjector, and returns shared CoinCounters, GoldRepository, AppAnalytics, TasksRepository,
 * AppPreferences and AdManager instances.
 */
package app.di;

import com.quamelio.projectr.application.App;

import app.analytics.AppAnalytics;
import app.dialog.CoinCounters;
import app.dialog.GoldRepository;
import app.utils.sound.AdManager;
import app.task.repository.TasksRepository;
import app.data.prefs.AppPreferences;

import dagger.android.AndroidInjector;

public interface AppComponent extends AndroidInjector<App> {

    CoinCounters getCoinCounters();

    GoldRepository getGoldRepository();

    AppAnalytics getAnalytics();

    TasksRepository getTasksRepository();

    AppPreferences getPreferences();

    AdManager getAdManager();

}
