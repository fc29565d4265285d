/*
 * Declares the Dagger Android injector, with its factory type, that fills the injected members of
 * TasksGridFragment.
 */
package app.di2;

import com.quamelio.projectr.taskselector.fragment.TasksGridFragment;

import dagger.android.AndroidInjector;

public interface TasksGridFragmentInjector extends AndroidInjector<TasksGridFragment> {
    interface Builder extends AndroidInjector.Factory<TasksGridFragment> {
        }
}
