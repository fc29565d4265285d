/*
 * Assigns the dispatching injector straight into the App's public field, which androidInjector
 * later returns.
 */
package com.quamelio.projectr.application;

import dagger.android.DispatchingAndroidInjector;

public final class AppInjectorSetter {

    public static void setInjector(App app, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        app.injector = dispatchingAndroidInjector;
    }
}
