/*
 * Exposes one level's grid items as LiveData built from the repository's flow for that level.
 */
package app.viewmodel.gold

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.task.repository.TasksRepository
import app.tasks.ui.TaskGridItem

/**
 * The grid items of one level, following the stored progress.
 */
class TasksGridViewModel(
    private val application: Application,
    private val tasksRepository: TasksRepository,
    private val levelNumber: Int,
) : ViewModel() {

    /**
     * Lazy, so the repository is queried only on the first getTasks call; every call returns the
     * same LiveData.
     */
    private val taskItems by lazy { tasksRepository.getTasksOfLevel(application, levelNumber).asLiveData() }

    fun getTasks(): LiveData<List<TaskGridItem>> = taskItems
}
