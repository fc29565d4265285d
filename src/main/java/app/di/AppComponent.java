package app.di;

import com.quamelio.projectr.application.App;

import app.analytics.AppAnalytics;
import app.dialog.CoinCounters;
import app.dialog.GoldRepository;
import app.utils.sound.AdManager;
import app.task.repository.TasksRepository;
import app.data.prefs.AppPreferences;

import dagger.android.AndroidInjector;

/**
 * Getter names differ from their types, so go by the return type: getTaskRepository yields
 * CoinCounters, getSettingsRepository GoldRepository, getNavigator AppAnalytics, getTaskDataSource
 * TasksRepository, getPreferenceStore AppPreferences.
 */
public interface AppComponent extends AndroidInjector<App> {

    CoinCounters getTaskRepository();

    GoldRepository getSettingsRepository();

    AppAnalytics getNavigator();

    TasksRepository getTaskDataSource();

    AppPreferences getPreferenceStore();

    AdManager getAdManager();

}
