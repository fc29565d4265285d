/*
 * Declares the Dagger Android injector, with its factory type, that injects TaskPageFragment's
 * members.
 */
package app.di2;

import com.quamelio.projectr.task.fragment.TaskPageFragment;

import dagger.android.AndroidInjector;

public interface TaskPageFragmentInjector extends AndroidInjector<TaskPageFragment> {
    interface Builder extends AndroidInjector.Factory<TaskPageFragment> {
        }
}
