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
import com.quamelio.projectr.menu.MainActivityMembersInjector;
import com.quamelio.projectr.menu.fragment.MenuFragment;
import com.quamelio.projectr.menu.fragment.MenuFragmentMembersInjector;
import com.quamelio.projectr.task.fragment.TaskFragment;
import com.quamelio.projectr.task.fragment.TaskFragmentMembersInjector;
import com.quamelio.projectr.task.fragment.TaskPageFragment;
import com.quamelio.projectr.taskselector.fragment.TasksGridFragment;
import com.quamelio.projectr.taskselector.fragment.TasksGridFragmentMembersInjector;
import com.quamelio.projectr.taskselector.fragment.TasksGridPageFragment;

import app.analytics.AppAnalytics;
import app.dialog.CoinCounters;
import app.dialog.GoldRepository;
import app.core.lib.common.ads.AdManager;
import app.billing.BillingManager;
import app.billing.BillingManagerFactory;
import app.task.repository.TasksRepository;
import app.core.lib.di.module.AdManagerFactory;
import app.di2.AdRequestFactory;
import app.di2.AnalyticsFactory;
import app.di2.AppModule;
import app.core.lib.di.module.CoinCountersFactory;
import app.di2.ContextFactory;
import app.core.lib.di.module.GoldRepositoryFactory;
import app.core.lib.di.module.MainActivityInjector;
import app.core.lib.di.module.MenuFragmentInjector;
import app.di2.PreferencesFactory;
import app.di2.RepositoryFactory;
import app.core.lib.di.module.TaskFragmentInjector;
import app.di2.TaskPageFragmentInjector;
import app.di2.TasksDatabaseFactory;
import app.di2.TasksGridFragmentInjector;
import app.di2.TasksGridPageFragmentInjector;
import app.di2.UserDataDatabaseFactory;
import app.data.prefs.AppPreferences;

import java.util.Collections;
import java.util.Map;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {

    // Returns a new injector object for each MainActivity passed in.
    private final class MainActivitySubcomponentFactoryImpl implements MainActivityInjector.Builder {

        @Override
        public MainActivityInjector a(@NonNull MainActivity instance) {
            f.b.e_2.a(instance);

            return new MainActivitySubcomponentImpl(instance);
        }
    }
    private h.a.a<MainActivityInjector.Builder> mainActivitySubcomponentFactory;
    private final class MainActivitySubcomponentImpl implements MainActivityInjector {

        private MainActivitySubcomponentImpl(MainActivity mainActivity) {

        }

        /**
         * Reads every provider at injection time, so it depends on initialize having run, which
         * the constructor guarantees.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            MainActivityMembersInjector.setAnalytics(instance, navigator.get());
            MainActivityMembersInjector.setPreferences(instance, preferenceStore.get());
            MainActivityMembersInjector.setAdRequest(instance, adRequest.get());
            MainActivityMembersInjector.setPurchaseHelper(instance, userManager.get());
            MainActivityMembersInjector.setGoldManager(instance, settingsRepository.get());
            return instance;
        }

        @Override
        public void a(MainActivity instance) {
            injectMainActivity(instance);
        }
    }

    private final class MenuFragmentSubcomponentFactoryImpl implements MenuFragmentInjector.Builder {

        @Override
        public MenuFragmentInjector a(@NonNull MenuFragment instance) {
            f.b.e_2.a(instance);

            return new MenuFragmentSubcomponentImpl(instance);
        }
    }
    private h.a.a<MenuFragmentInjector.Builder> menuFragmentSubcomponentFactory;
    private final class MenuFragmentSubcomponentImpl implements MenuFragmentInjector {

        private MenuFragmentSubcomponentImpl(MenuFragment menuFragment) {

        }

        /**
         * Unlike MainActivity, this sets no gold repository or ad request.
         */
        private MenuFragment injectMenuFragment(MenuFragment instance) {
            AnalyticsSetter.setAnalytics(instance, navigator.get());
            MenuFragmentMembersInjector.setPurchaseHelper(instance, userManager.get());

            MenuFragmentMembersInjector.setPreferences(instance, preferenceStore.get());
            return instance;
        }

        @Override
        public void a(MenuFragment instance) {
            injectMenuFragment(instance);
        }
    }

    private final class TasksGridFragmentSubcomponentFactoryImpl implements TasksGridFragmentInjector.Builder {

        @Override
        public TasksGridFragmentInjector a(@NonNull TasksGridFragment instance) {
            f.b.e_2.a(instance);

            return new TasksGridFragmentSubcomponentImpl(instance);
        }
    }
    private h.a.a<TasksGridFragmentInjector.Builder> tasksGridFragmentSubcomponentFactory;
    private final class TasksGridFragmentSubcomponentImpl implements TasksGridFragmentInjector {

        private TasksGridFragmentSubcomponentImpl(TasksGridFragment tasksGridFragment) {

        }

        /**
         * Sets analytics, coin counters and the tasks repository.
         */
        private TasksGridFragment injectTasksGridFragment(TasksGridFragment instance) {
            AnalyticsSetter.setAnalytics(instance, navigator.get());
            TasksGridFragmentMembersInjector.setCoinCounters(instance, taskRepository.get());
            TasksGridFragmentMembersInjector.setTasksRepository(instance, taskDataSource.get());
            return instance;
        }

        @Override
        public void a(TasksGridFragment instance) {
            injectTasksGridFragment(instance);
        }
    }

    private final class TasksGridPageFragmentSubcomponentFactoryImpl implements TasksGridPageFragmentInjector.Builder {

        @Override
        public TasksGridPageFragmentInjector a(@NonNull TasksGridPageFragment instance) {
            f.b.e_2.a(instance);

            return new TasksGridPageFragmentSubcomponentImpl(instance);
        }
    }
    private h.a.a<TasksGridPageFragmentInjector.Builder> tasksGridPageFragmentSubcomponentFactory;
    private final class TasksGridPageFragmentSubcomponentImpl implements TasksGridPageFragmentInjector {

        private TasksGridPageFragmentSubcomponentImpl(TasksGridPageFragment tasksGridPageFragment) {

        }

        /**
         * Only analytics is set for this fragment.
         */
        private TasksGridPageFragment injectTasksGridPageFragment(TasksGridPageFragment instance) {
            AnalyticsSetter.setAnalytics(instance, navigator.get());
            return instance;
        }

        @Override
        public void a(TasksGridPageFragment instance) {
            injectTasksGridPageFragment(instance);
        }
    }

    private final class TaskFragmentSubcomponentFactoryImpl implements TaskFragmentInjector.Builder {

        @Override
        public TaskFragmentInjector a(@NonNull TaskFragment instance) {
            f.b.e_2.a(instance);

            return new TaskFragmentSubcomponentImpl(instance);
        }
    }
    private h.a.a<TaskFragmentInjector.Builder> taskFragmentSubcomponentFactory;
    private final class TaskFragmentSubcomponentImpl implements TaskFragmentInjector {

        private TaskFragmentSubcomponentImpl(TaskFragment taskFragment) {

        }

        /**
         * Sets analytics and coin counters, but not the tasks repository.
         */
        private TaskFragment injectTaskFragment(TaskFragment instance) {
            AnalyticsSetter.setAnalytics(instance, navigator.get());
            TaskFragmentMembersInjector.setCoinCounters(instance, taskRepository.get());

            return instance;
        }

        @Override
        public void a(TaskFragment instance) {
            injectTaskFragment(instance);
        }
    }

    private final class TaskPageFragmentSubcomponentFactoryImpl implements TaskPageFragmentInjector.Builder {

        @Override
        public TaskPageFragmentInjector a(@NonNull TaskPageFragment instance) {
            f.b.e_2.a(instance);

            return new TaskPageFragmentSubcomponentImpl(instance);
        }
    }
    private h.a.a<TaskPageFragmentInjector.Builder> taskPageFragmentSubcomponentFactory;
    private final class TaskPageFragmentSubcomponentImpl implements TaskPageFragmentInjector {

        private TaskPageFragmentSubcomponentImpl(TaskPageFragment taskPageFragment) {

        }

        /**
         * Only analytics is set for this fragment.
         */
        private TaskPageFragment injectTaskPageFragment(TaskPageFragment instance) {
            AnalyticsSetter.setAnalytics(instance, navigator.get());
            return instance;
        }

        @Override
        public void a(TaskPageFragment instance) {
            injectTaskPageFragment(instance);
        }
    }

    private h.a.a<Context> context;
    private h.a.a<AppPreferences> preferenceStore;
    private h.a.a<TasksDatabase> tasksDatabase;
    private h.a.a<UserDataDatabase> userDataDatabase;
    private h.a.a<TasksRepository> taskDataSource;
    private h.a.a<AppAnalytics> navigator;
    private h.a.a<GoldRepository> settingsRepository;
    private h.a.a<CoinCounters> taskRepository;
    private h.a.a<AdManager> adManager;
    private h.a.a<AdRequest> adRequest;
    private h.a.a<BillingManager> userManager;

    private DaggerAppComponent(AppModule applicationModule) {

        initialize(applicationModule);

    }

    public static DaggerAppComponentBuilder builder() {
        return new DaggerAppComponentBuilder();
    }

    // Each screen factory field returns a new factory object on every get().
    private void initialize(final AppModule applicationModule) {
        this.mainActivitySubcomponentFactory = new h.a.a<MainActivityInjector.Builder>() {
            @Override
            public MainActivityInjector.Builder get() {
                return new MainActivitySubcomponentFactoryImpl();
            }
        };
        this.menuFragmentSubcomponentFactory = new h.a.a<MenuFragmentInjector.Builder>() {
            @Override
            public MenuFragmentInjector.Builder get() {
                return new MenuFragmentSubcomponentFactoryImpl();
            }
        };
        this.tasksGridFragmentSubcomponentFactory = new h.a.a<TasksGridFragmentInjector.Builder>() {
            @Override
            public TasksGridFragmentInjector.Builder get() {
                return new TasksGridFragmentSubcomponentFactoryImpl();
            }
        };
        this.tasksGridPageFragmentSubcomponentFactory = new h.a.a<TasksGridPageFragmentInjector.Builder>() {
            @Override
            public TasksGridPageFragmentInjector.Builder get() {
                return new TasksGridPageFragmentSubcomponentFactoryImpl();
            }
        };
        this.taskFragmentSubcomponentFactory = new h.a.a<TaskFragmentInjector.Builder>() {
            @Override
            public TaskFragmentInjector.Builder get() {
                return new TaskFragmentSubcomponentFactoryImpl();
            }
        };
        this.taskPageFragmentSubcomponentFactory = new h.a.a<TaskPageFragmentInjector.Builder>() {
            @Override
            public TaskPageFragmentInjector.Builder get() {
                return new TaskPageFragmentSubcomponentFactoryImpl();
            }
        };
        // Order matters. Each create call receives the current field values, so a provider must be
        // assigned before any line that passes it: context first, preferenceStore and navigator
        // before settingsRepository, and all of them before userManager.
        this.context = ContextFactory.create(applicationModule);
        this.preferenceStore = f.b.b.a(PreferencesFactory.create(applicationModule, context));
        this.tasksDatabase = f.b.b.a(TasksDatabaseFactory.create(applicationModule, context));
        this.userDataDatabase = f.b.b.a(UserDataDatabaseFactory.create(applicationModule, context));
        // The tasks repository needs preferences and both databases, so those three lines must
        // stay above this one.
        this.taskDataSource = f.b.b.a(RepositoryFactory.create(applicationModule, preferenceStore, tasksDatabase, userDataDatabase));
        this.navigator = f.b.b.a(AnalyticsFactory.create(applicationModule, context));
        this.settingsRepository = f.b.b.a(GoldRepositoryFactory.create(applicationModule, navigator, preferenceStore));
        this.taskRepository = f.b.b.a(CoinCountersFactory.create(applicationModule));
        this.adManager = f.b.b.a(AdManagerFactory.create(applicationModule, context, preferenceStore));
        this.adRequest = f.b.b.a(AdRequestFactory.create(applicationModule));
        // Unlike the other factories, this one takes no AppModule.
        this.userManager = f.b.b.a(BillingManagerFactory.create(context, navigator, preferenceStore, settingsRepository));
    }

    private App injectApp(App instance) {
        // Gives the App an injector that can resolve the six screen types mapped in
        // createInjectorMap.
        AppInjectorSetter.setInjector(instance, createDispatchingInjector());
        return instance;
    }

    private f.a.c<Object> createDispatchingInjector() {
        // The second map passed here is always empty.
        return f.a.d_2.a(createInjectorMap(), Collections.emptyMap());
    }

    private Map<Class<?>, h.a.a<f.a.b.a<?>>> createInjectorMap() {
        // The 6 matches the number of entries added below, and keys are the exact concrete
        // classes. A type with no entry here gets no injector from this component.
        f.b.d_2 mapBuilder = f.b.d_2.a(6);
        mapBuilder.a(MainActivity.class, mainActivitySubcomponentFactory);
        mapBuilder.a(MenuFragment.class, menuFragmentSubcomponentFactory);
        mapBuilder.a(TasksGridFragment.class, tasksGridFragmentSubcomponentFactory);
        mapBuilder.a(TasksGridPageFragment.class, tasksGridPageFragmentSubcomponentFactory);
        mapBuilder.a(TaskFragment.class, taskFragmentSubcomponentFactory);
        mapBuilder.a(TaskPageFragment.class, taskPageFragmentSubcomponentFactory);
        return mapBuilder.a();
    }

    @Override
    public CoinCounters getTaskRepository() {
        return taskRepository.get();
    }

    @Override
    public void a(App object) {
        injectApp(object);
    }

    @Override
    public GoldRepository getSettingsRepository() {
        return settingsRepository.get();
    }

    @Override
    public AppAnalytics getNavigator() {
        return navigator.get();
    }

    @Override
    public TasksRepository getTaskDataSource() {
        return taskDataSource.get();
    }

    @Override
    public AppPreferences getPreferenceStore() {
        return preferenceStore.get();
    }

    @Override
    public AdManager getAdManager() {
        return adManager.get();
    }

    // setApplicationModule returns the builder for chaining. build passes on the module last set.
    public static final class DaggerAppComponentBuilder {
        private AppModule applicationModule;

        private DaggerAppComponentBuilder() {
        }

        public AppComponent build() {
            f.b.e_2.a(applicationModule, AppModule.class);
            return new DaggerAppComponent(applicationModule);
        }

        public DaggerAppComponentBuilder setApplicationModule(AppModule appModule) {
            f.b.e_2.a(appModule);
            this.applicationModule = appModule;
            return this;
        }
    }
}
