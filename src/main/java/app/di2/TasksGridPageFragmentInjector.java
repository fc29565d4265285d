/*
 * Declares the Dagger Android injector, with its factory type, that fills the injected members of
 * TasksGridPageFragment.
 */
package app.di2;

import com.quamelio.projectr.taskselector.fragment.TasksGridPageFragment;

import dagger.android.AndroidInjector;

public interface TasksGridPageFragmentInjector extends AndroidInjector<TasksGridPageFragment> {

    interface Builder extends AndroidInjector.Factory<TasksGridPageFragment> {
        }
}
