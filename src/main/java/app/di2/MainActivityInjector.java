/*
 * Declares the Dagger Android injector, and its factory type, that inject MainActivity's members.
 */
package app.di2;

import com.quamelio.projectr.menu.MainActivity;

import dagger.android.AndroidInjector;

public interface MainActivityInjector extends AndroidInjector<MainActivity> {

    interface Builder extends AndroidInjector.Factory<MainActivity> {
        }
}
