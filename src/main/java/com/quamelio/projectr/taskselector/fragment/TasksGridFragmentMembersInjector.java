/*
 * Each static setter writes one dependency straight into a field of the given fragment: the
 * CoinCounters goes into currentTaskStateManager and the TasksRepository into repository. Neither
 * setter checks for null or for a value already set.
 */
package com.quamelio.projectr.taskselector.fragment;

import app.dialog.CoinCounters;
import app.task.repository.TasksRepository;

// Assigns injected dependencies to the fields of TasksGridFragment.
public final class TasksGridFragmentMembersInjector {

    public static void setCoinCounters(TasksGridFragment fragment, CoinCounters coinCounters) {
        fragment.currentTaskStateManager = coinCounters;
    }

    public static void setTasksRepository(TasksGridFragment fragment, TasksRepository tasksRepository) {
        fragment.repository = tasksRepository;
    }
}
