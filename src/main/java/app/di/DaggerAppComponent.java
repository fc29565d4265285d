/*
 * Builds the application's object graph from one AppModule and injects the App object with a
 * dispatcher that serves six screen classes. initialize wires one Provider per shared type and
 * wraps all but the context in DoubleCheck, so each object is created on its first get and reused
 * afterwards. inject(App) stores a DispatchingAndroidInjector on the app. That dispatcher maps
 * each activity or fragment class to a factory, and the factory's subcomponent copies the shared
 * instances into the screen through static setters. Callers obtain the component through
 * builder(), set the module, then call build, which runs initialize before any getter can be used.
 */
package app.di;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.quamelio.projectr.application.App;
import com.quamelio.projectr.application.AppInjectorSetter;
import com.quamelio.projectr.base.AnalyticsSetter;
import com.quamelio.projectr.data.database.TasksDatabase;
import com.quamelio.projectr.data.database.UserDataDatabase;
import com.quamelio.projectr.menu.MainActivity;
import com.quamelio.projectr.menu.fragment.MenuFragment;
import com.quamelio.projectr.task.fragment.TaskFragment;
import com.quamelio.projectr.task.fragment.TaskFragmentMembersInjector;
import com.quamelio.projectr.task.fragment.TaskPageFragment;
import com.quamelio.projectr.taskselector.fragment.TasksGridFragment;
import com.quamelio.projectr.taskselector.fragment.TasksGridFragmentMembersInjector;
import com.quamelio.projectr.taskselector.fragment.TasksGridPageFragment;

import app.analytics.AppAnalytics;
import app.dialog.CoinCounters;
import app.dialog.GoldRepository;
import app.utils.sound.AdManager;
import app.billing.BillingManager;
import app.billing.BillingManagerFactory;
import app.task.repository.TasksRepository;
import app.di2.ManagerFactory;
import app.di2.AdRequestFactory;
import app.di2.AnalyticsFactory;
import app.di2.AppModule;
import app.di2.HelperFactory;
import app.di2.ContextFactory;
import app.di2.TrackerFactory;
import app.di2.MainActivityInjector;
import app.di2.MenuFragmentInjector;
import app.di2.PreferencesFactory;
import app.di2.RepositoryFactory;
import app.di2.TaskFragmentInjector;
import app.di2.TaskPageFragmentInjector;
import app.di2.TasksDatabaseFactory;
import app.di2.TasksGridFragmentInjector;
import app.di2.TasksGridPageFragmentInjector;
import app.di2.UserDataDatabaseFactory;
import app.data.prefs.AppPreferences;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Needed because the injector map is filled through a raw MapBuilder and returned as a typed Map,
 * which is an unchecked conversion.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {

    // Factory registered for MainActivity. It rejects a null activity with
    // Preconditions.checkNotNull, which throws, and otherwise returns a fresh subcomponent for
    // that one injection.
    private final class MainActivitySubcomponentFactoryImpl implements MainActivityInjector.Builder {

        @Override
        public MainActivityInjector create(@NonNull MainActivity instance) {
            Preconditions.checkNotNull(instance);

            return new MainActivitySubcomponentImpl(instance);
        }
    }
    // Set once in initialize to a Provider that makes a new factory on every get;
    // createInjectorMap stores it under MainActivity.class.
    private Provider<MainActivityInjector.Builder> mainActivitySubcomponentFactory;
    private final class MainActivitySubcomponentImpl implements MainActivityInjector {

        /**
         * The activity is not kept here; inject receives the same instance again and writes into
         * it directly.
         */
        private MainActivitySubcomponentImpl(MainActivity mainActivity) {

        }

        /**
         * Five dependencies go in through static setters. The providers are DoubleCheck-wrapped,
         * so the activity gets the same preferences, analytics, ad request, billing manager and
         * gold repository objects that the other screens and the component getters receive.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            com.quamelio.projectr.menu.MainActivityInjector.setAnalytics(instance, analytics.get());
            com.quamelio.projectr.menu.MainActivityInjector.setPreferences(instance, preferences.get());
            com.quamelio.projectr.menu.MainActivityInjector.setAdRequest(instance, adRequest.get());
            com.quamelio.projectr.menu.MainActivityInjector.setPurchaseHelper(instance, billingManager.get());
            com.quamelio.projectr.menu.MainActivityInjector.setGoldManager(instance, goldRepository.get());
            return instance;
        }

        @Override
        public void inject(MainActivity instance) {
            injectMainActivity(instance);
        }
    }

    // Factory for MenuFragment, with the same null check and one-shot subcomponent as the activity
    // factory.
    private final class MenuFragmentSubcomponentFactoryImpl implements MenuFragmentInjector.Builder {

        @Override
        public MenuFragmentInjector create(@NonNull MenuFragment instance) {
            Preconditions.checkNotNull(instance);

            return new MenuFragmentSubcomponentImpl(instance);
        }
    }
    private Provider<MenuFragmentInjector.Builder> menuFragmentSubcomponentFactory;
    private final class MenuFragmentSubcomponentImpl implements MenuFragmentInjector {

        private MenuFragmentSubcomponentImpl(MenuFragment menuFragment) {

        }

        /**
         * The five fragment injections all set analytics through the common AnalyticsSetter; the
         * menu additionally receives the billing manager and preferences.
         */
        private MenuFragment injectMenuFragment(MenuFragment instance) {
            AnalyticsSetter.setAnalytics(instance, analytics.get());
            com.quamelio.projectr.menu.fragment.MenuFragmentInjector.setPurchaseHelper(instance, billingManager.get());

            com.quamelio.projectr.menu.fragment.MenuFragmentInjector.setPreferences(instance, preferences.get());
            return instance;
        }

        @Override
        public void inject(MenuFragment instance) {
            injectMenuFragment(instance);
        }
    }

    private final class TasksGridFragmentSubcomponentFactoryImpl implements TasksGridFragmentInjector.Builder {

        @Override
        public TasksGridFragmentInjector create(@NonNull TasksGridFragment instance) {
            Preconditions.checkNotNull(instance);

            return new TasksGridFragmentSubcomponentImpl(instance);
        }
    }
    private Provider<TasksGridFragmentInjector.Builder> tasksGridFragmentSubcomponentFactory;
    private final class TasksGridFragmentSubcomponentImpl implements TasksGridFragmentInjector {

        private TasksGridFragmentSubcomponentImpl(TasksGridFragment tasksGridFragment) {

        }

        /**
         * The grid fragment receives analytics, coin counters and the tasks repository. The first
         * get on the repository may be what triggers RepositoryFactory, which needs the
         * preferences and both database providers.
         */
        private TasksGridFragment injectTasksGridFragment(TasksGridFragment instance) {
            AnalyticsSetter.setAnalytics(instance, analytics.get());
            TasksGridFragmentMembersInjector.setCoinCounters(instance, coinCounters.get());
            TasksGridFragmentMembersInjector.setTasksRepository(instance, tasksRepository.get());
            return instance;
        }

        @Override
        public void inject(TasksGridFragment instance) {
            injectTasksGridFragment(instance);
        }
    }

    private final class TasksGridPageFragmentSubcomponentFactoryImpl implements TasksGridPageFragmentInjector.Builder {

        @Override
        public TasksGridPageFragmentInjector create(@NonNull TasksGridPageFragment instance) {
            Preconditions.checkNotNull(instance);

            return new TasksGridPageFragmentSubcomponentImpl(instance);
        }
    }
    private Provider<TasksGridPageFragmentInjector.Builder> tasksGridPageFragmentSubcomponentFactory;
    private final class TasksGridPageFragmentSubcomponentImpl implements TasksGridPageFragmentInjector {

        private TasksGridPageFragmentSubcomponentImpl(TasksGridPageFragment tasksGridPageFragment) {

        }

        /**
         * The grid page fragment, like the task page fragment, receives analytics only.
         */
        private TasksGridPageFragment injectTasksGridPageFragment(TasksGridPageFragment instance) {
            AnalyticsSetter.setAnalytics(instance, analytics.get());
            return instance;
        }

        @Override
        public void inject(TasksGridPageFragment instance) {
            injectTasksGridPageFragment(instance);
        }
    }

    private final class TaskFragmentSubcomponentFactoryImpl implements TaskFragmentInjector.Builder {

        @Override
        public TaskFragmentInjector create(@NonNull TaskFragment instance) {
            Preconditions.checkNotNull(instance);

            return new TaskFragmentSubcomponentImpl(instance);
        }
    }
    private Provider<TaskFragmentInjector.Builder> taskFragmentSubcomponentFactory;
    private final class TaskFragmentSubcomponentImpl implements TaskFragmentInjector {

        private TaskFragmentSubcomponentImpl(TaskFragment taskFragment) {

        }

        /**
         * The task fragment gets analytics and coin counters but, unlike the grid fragment, no
         * tasks repository.
         */
        private TaskFragment injectTaskFragment(TaskFragment instance) {
            AnalyticsSetter.setAnalytics(instance, analytics.get());
            TaskFragmentMembersInjector.setCoinCounters(instance, coinCounters.get());

            return instance;
        }

        @Override
        public void inject(TaskFragment instance) {
            injectTaskFragment(instance);
        }
    }

    private final class TaskPageFragmentSubcomponentFactoryImpl implements TaskPageFragmentInjector.Builder {

        @Override
        public TaskPageFragmentInjector create(@NonNull TaskPageFragment instance) {
            Preconditions.checkNotNull(instance);

            return new TaskPageFragmentSubcomponentImpl(instance);
        }
    }
    private Provider<TaskPageFragmentInjector.Builder> taskPageFragmentSubcomponentFactory;
    private final class TaskPageFragmentSubcomponentImpl implements TaskPageFragmentInjector {

        private TaskPageFragmentSubcomponentImpl(TaskPageFragment taskPageFragment) {

        }

        private TaskPageFragment injectTaskPageFragment(TaskPageFragment instance) {
            AnalyticsSetter.setAnalytics(instance, analytics.get());
            return instance;
        }

        @Override
        public void inject(TaskPageFragment instance) {
            injectTaskPageFragment(instance);
        }
    }

    // Each provider field is assigned once, in initialize, which the constructor calls before
    // returning, so getters and subcomponents never see these fields unset.
    private Provider<Context> context;
    private Provider<AppPreferences> preferences;
    private Provider<TasksDatabase> tasksDatabase;
    private Provider<UserDataDatabase> userDataDatabase;
    private Provider<TasksRepository> tasksRepository;
    private Provider<AppAnalytics> analytics;
    private Provider<GoldRepository> goldRepository;
    private Provider<CoinCounters> coinCounters;
    private Provider<AdManager> adManager;
    private Provider<AdRequest> adRequest;
    private Provider<BillingManager> billingManager;

    // Private, so the only way in is builder().build(), which has already checked that the module
    // is present.
    private DaggerAppComponent(AppModule applicationModule) {

        initialize(applicationModule);

    }

    public static DaggerAppComponentBuilder builder() {
        return new DaggerAppComponentBuilder();
    }

    // The six subcomponent factory providers only refer to this component, so their position is
    // free. The shared providers after them depend on each other through their arguments.
    private void initialize(final AppModule applicationModule) {
        this.mainActivitySubcomponentFactory = new Provider<MainActivityInjector.Builder>() {
            @Override
            public MainActivityInjector.Builder get() {
                return new MainActivitySubcomponentFactoryImpl();
            }
        };
        this.menuFragmentSubcomponentFactory = new Provider<MenuFragmentInjector.Builder>() {
            @Override
            public MenuFragmentInjector.Builder get() {
                return new MenuFragmentSubcomponentFactoryImpl();
            }
        };
        this.tasksGridFragmentSubcomponentFactory = new Provider<TasksGridFragmentInjector.Builder>() {
            @Override
            public TasksGridFragmentInjector.Builder get() {
                return new TasksGridFragmentSubcomponentFactoryImpl();
            }
        };
        this.tasksGridPageFragmentSubcomponentFactory = new Provider<TasksGridPageFragmentInjector.Builder>() {
            @Override
            public TasksGridPageFragmentInjector.Builder get() {
                return new TasksGridPageFragmentSubcomponentFactoryImpl();
            }
        };
        this.taskFragmentSubcomponentFactory = new Provider<TaskFragmentInjector.Builder>() {
            @Override
            public TaskFragmentInjector.Builder get() {
                return new TaskFragmentSubcomponentFactoryImpl();
            }
        };
        this.taskPageFragmentSubcomponentFactory = new Provider<TaskPageFragmentInjector.Builder>() {
            @Override
            public TaskPageFragmentInjector.Builder get() {
                return new TaskPageFragmentSubcomponentFactoryImpl();
            }
        };
        // Order matters. Each create call receives the current field values, so a provider must be
        // assigned before any line that passes it: context first, preferences and analytics
        // before goldRepository, and all of them before billingManager.
        this.context = ContextFactory.create(applicationModule);
        // DoubleCheck makes the first get call the wrapped factory and return the cached object
        // afterwards, so preferences, both databases and the rest act as one instance per
        // component.
        this.preferences = DoubleCheck.provider(PreferencesFactory.create(applicationModule, context));
        this.tasksDatabase = DoubleCheck.provider(TasksDatabaseFactory.create(applicationModule, context));
        this.userDataDatabase = DoubleCheck.provider(UserDataDatabaseFactory.create(applicationModule, context));
        // The repository provider alone takes three other providers. It receives the providers
        // themselves, not their values, so RepositoryFactory decides when to call get on them.
        this.tasksRepository = DoubleCheck.provider(RepositoryFactory.create(applicationModule, preferences, tasksDatabase, userDataDatabase));
        this.analytics = DoubleCheck.provider(AnalyticsFactory.create(applicationModule, context));
        this.goldRepository = DoubleCheck.provider(TrackerFactory.create(applicationModule, analytics, preferences));
        // Coin counters here, and the ad request below, are built from the module alone, with no
        // other provider as input.
        this.coinCounters = DoubleCheck.provider(HelperFactory.create(applicationModule));
        this.adManager = DoubleCheck.provider(ManagerFactory.create(applicationModule, context, preferences));
        this.adRequest = DoubleCheck.provider(AdRequestFactory.create(applicationModule));
        // The billing manager provider is the one built without the module. It combines context,
        // analytics, preferences and the gold repository, so it must be created after all four.
        this.billingManager = DoubleCheck.provider(BillingManagerFactory.create(context, analytics, preferences, goldRepository));
    }

    // Runs on each inject(App). Every call builds a new map and dispatcher, but the map values are
    // the same provider fields, so the injected objects stay shared.
    private App injectApp(App instance) {
        AppInjectorSetter.setInjector(instance, createDispatchingInjector());
        return instance;
    }

    private DispatchingAndroidInjector<Object> createDispatchingInjector() {
        // The second, empty map is the string-keyed table, so lookups use only the class-keyed map
        // from createInjectorMap.
        return DispatchingAndroidInjector_Factory.newInstance(createInjectorMap(), Collections.emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createInjectorMap() {
        // Capacity 6 matches the six entries. A screen class missing here has no factory, so
        // injecting it through the dispatcher fails. Adding a screen needs a provider field, an
        // assignment in initialize and an entry here.
        MapBuilder mapBuilder = MapBuilder.newMapBuilder(6);
        mapBuilder.put(MainActivity.class, mainActivitySubcomponentFactory);
        mapBuilder.put(MenuFragment.class, menuFragmentSubcomponentFactory);
        mapBuilder.put(TasksGridFragment.class, tasksGridFragmentSubcomponentFactory);
        mapBuilder.put(TasksGridPageFragment.class, tasksGridPageFragmentSubcomponentFactory);
        mapBuilder.put(TaskFragment.class, taskFragmentSubcomponentFactory);
        mapBuilder.put(TaskPageFragment.class, taskPageFragmentSubcomponentFactory);
        return mapBuilder.build();
    }

    // Each getter delegates to its DoubleCheck provider, so repeated calls return the same cached
    // instance; getCoinCounters, for example, never builds a second CoinCounters.
    @Override
    public CoinCounters getCoinCounters() {
        return coinCounters.get();
    }

    // Stores the dispatcher on the App through AppInjectorSetter; screens listed in the injector
    // map are then injected by looking up their factory there.
    @Override
    public void inject(App object) {
        injectApp(object);
    }

    @Override
    public GoldRepository getGoldRepository() {
        return goldRepository.get();
    }

    @Override
    public AppAnalytics getAnalytics() {
        return analytics.get();
    }

    @Override
    public TasksRepository getTasksRepository() {
        return tasksRepository.get();
    }

    @Override
    public AppPreferences getPreferences() {
        return preferences.get();
    }

    @Override
    public AdManager getAdManager() {
        return adManager.get();
    }

    // Collects the single required module. build fails if setApplicationModule was never called.
    public static final class DaggerAppComponentBuilder {
        private AppModule applicationModule;

        private DaggerAppComponentBuilder() {
        }

        public AppComponent build() {
            // checkBuilderRequirement throws IllegalStateException while the module is still null.
            Preconditions.checkBuilderRequirement(applicationModule, AppModule.class);
            return new DaggerAppComponent(applicationModule);
        }

        /**
         * A null module is rejected at once with a NullPointerException. The builder is returned
         * so calls chain, as in builder().setApplicationModule(m).build().
         */
        public DaggerAppComponentBuilder setApplicationModule(AppModule appModule) {
            Preconditions.checkNotNull(appModule);
            this.applicationModule = appModule;
            return this;
        }
    }
}
