/*
 * Declares the Dagger Android injector, with its factory type, that fills the injected members of
 * MenuFragment.
 */
package app.di2;

import com.quamelio.projectr.menu.fragment.MenuFragment;

import dagger.android.AndroidInjector;

public interface MenuFragmentInjector extends AndroidInjector<MenuFragment> {

    interface Builder extends AndroidInjector.Factory<MenuFragment> {
        }
}
