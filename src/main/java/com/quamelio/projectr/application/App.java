/*
 * Starts the app. On creation it routes Timber logging to Crashlytics, builds the dependency graph
 * from an AppModule bound to this Application, and injects this object. It then reports the stored
 * user preferences as analytics user properties. The component and the Android injector live in
 * public fields, and their getters throw an uninitialized-property exception if they are read
 * before they are filled.
 */
package com.quamelio.projectr.application;

import androidx.multidex.MultiDexApplication;

import app.di.AppComponent;
import app.di.DaggerAppComponent;
import app.di2.AppModule;
import app.data.prefs.AppPreferences;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class App extends MultiDexApplication implements HasAndroidInjector {
    public AppComponent component;

    public DispatchingAndroidInjector<Object> injector;

    /**
     * Throws instead of returning null when onCreate has not yet stored the component.
     */
    public final AppComponent getComponent() {
        AppComponent appComponent = this.component;
        if (null == appComponent) {
            Intrinsics.throwUninitializedPropertyAccessException("component");
        }
        return appComponent;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        DispatchingAndroidInjector<Object> injector2 = this.injector;
        if (null == injector2) {
            Intrinsics.throwUninitializedPropertyAccessException("injector");
        }
        return injector2;
    }

    private final void plantTimber() {
        Timber.plant(new CrashlyticsTree());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The tree is planted before the graph is built, so any logging during setup already
        // reaches Crashlytics.
        plantTimber();

        AppComponent build = DaggerAppComponent.builder().setApplicationModule(new AppModule(this)).build();
        Intrinsics.checkNotNullExpressionValue(build, "DaggerAppComponent.build…is))\n            .build()");
        this.component = build;
        if (null == build) {
            Intrinsics.throwUninitializedPropertyAccessException("component");
        }
        // Fills this App's injected members, and androidInjector throws until the injector field
        // has been set.
        build.inject(this);
        AppComponent appComponent = this.component;
        if (null == appComponent) {
            Intrinsics.throwUninitializedPropertyAccessException("component");
        }
        AppPreferences preferenceStore = appComponent.getPreferences();
        AppComponent appComponent2 = this.component;
        if (null == appComponent2) {
            Intrinsics.throwUninitializedPropertyAccessException("component");
        }
        // Sends five stored values (full version, ad-free, sound state,
        // found-something-interesting and gold) as user properties each time onCreate runs.
        appComponent2.getAnalytics().logUserProperties(preferenceStore.isFullVersion(), preferenceStore.isAdFree(), preferenceStore.isSoundState(), preferenceStore.isFoundSomethingInteresting(), preferenceStore.getGold());
    }
}
