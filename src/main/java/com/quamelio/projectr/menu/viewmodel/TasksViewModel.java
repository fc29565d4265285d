/*
 * View model that hands the tasks repository's flow of level lists to the screen; it holds no
 * state beyond the repository.
 */
package com.quamelio.projectr.menu.viewmodel;

import androidx.lifecycle.ViewModel;

import app.task.repository.TasksRepository;
import app.levels.state.LevelState;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

public final class TasksViewModel extends ViewModel {
    private final TasksRepository tasksRepository;

    // Compiled suspend function: yields a flow of level lists through the continuation.
    public final Object loadTasks(Continuation<? super Flow<? extends List<? extends LevelState>>> continuation) {
        // The continuation goes straight through, so the result is either the flow or the
        // coroutine suspend marker, just as the repository returns it.
        return this.tasksRepository.getListOfLevels(continuation);
    }

    public TasksViewModel(TasksRepository tasksRepository) {
        super();
        this.tasksRepository = tasksRepository;
    }
}
