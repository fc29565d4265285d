/*
 * Declares the Dagger Android injector and factory type that inject TaskFragment's members.
 */
package app.di2;

import com.quamelio.projectr.task.fragment.TaskFragment;

import dagger.android.AndroidInjector;

public interface TaskFragmentInjector extends AndroidInjector<TaskFragment> {
    interface Builder extends AndroidInjector.Factory<TaskFragment> {
        }
}
