/*
 * Reads and updates puzzle progress by joining task definitions from one database with per-task
 * progress rows and per-level lock rows from another. Each write loads the existing progress row
 * or builds a zeroed one, copies it with changed fields and saves it. Marking a task solved then
 * counts the level's solved tasks and may clear the next level's lock. Read paths combine database
 * flows, and for levels the full-version preference, into UI models: a level list, a task grid, or
 * one task with its optional progress.
 */
package app.task.repository

import android.app.Application
import app.data.prefs.AppPreferences
import app.hint.model.HintType
import app.insets.TaskImageResourcesKt
import app.levels.state.AvailableLevel
import app.levels.state.EmptyLevel
import app.levels.state.LevelLock
import app.levels.state.LevelState
import app.levels.state.LockedLevel
import app.levels.state.TaskConfiguration
import app.levels.state.UserData
import app.tasks.ui.TaskGridItem
import app.utils.asNullable
import com.quamelio.projectr.data.database.TasksDatabase
import com.quamelio.projectr.data.database.UserDataDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

class TasksRepository(
    private val preferences: AppPreferences,
    private val tasksDatabase: TasksDatabase,
    private val userDataDatabase: UserDataDatabase,
) {
    suspend fun setTaskAsSolved(level: Int, task: Int, gold: Int) {
        Timber.d("setTaskAsSolved $level $task")
        // With no stored row, an all-zero record with a null first-start timestamp is used, so the
        // first solve creates the row.
        val userDataEntity = userDataDatabase.userDataDao().getProgress(level, task) ?: UserData(
            level, task, 0, 0, 0, 0, 0, 0, null, 0
        )

        // Sets the solved flag to 1 and overwrites gold with the given value, keeping points, hint
        // flags, timestamp and id.
        val newEntity = userDataEntity.copy(
            level, task, 1, userDataEntity.points, gold, userDataEntity.hint1Used,
            userDataEntity.hint2Used, userDataEntity.hint3Used, userDataEntity.firstStartTimestamp, userDataEntity.id
        )

        userDataDatabase.userDataDao().updateProgress(newEntity)
        // Runs after the save so that the completed count includes this task.
        unlockNextLevelIfNeeded(level)
    }

    suspend fun setHintAsUsed(level: Int, task: Int, hintType: HintType) {
        val entity = userDataDatabase.userDataDao().getProgress(level, task)
            ?: UserData(level, task, 0, 0, 0, 0, 0, 0, null, 0)
        // Hint flags only ever turn on: each stays 1 if already set or becomes 1 when the hint
        // type matches, so hint 1 already used plus OpenWord gives flags 1, 0, 1.
        val newEntity = entity.copy(
            level, task, entity.getIsSolved(), entity.points, entity.gold,
            if (entity.isHint1Used || hintType == HintType.ShowWordLength) 1 else 0,
            if (entity.isHint2Used || hintType == HintType.OpenSomeLetters) 1 else 0,
            if (entity.isHint3Used || hintType == HintType.OpenWord) 1 else 0,
            entity.firstStartTimestamp, entity.id
        )
        userDataDatabase.userDataDao().updateProgress(newEntity)
    }

    suspend fun getLevelCountOrZero(): Int = tasksDatabase.taskDao().getLevelCount()

    suspend fun getProgressOfLevel(level: Int): List<UserData> {
        return userDataDatabase.userDataDao().getProgressByLevel(level)
    }

    suspend fun getTaskById(level: Int, taskNumber: Int): TaskConfiguration =
        tasksDatabase.taskDao().getTask(level, taskNumber)

    suspend fun getListOfLevels(): Flow<List<LevelState>> {
        // The level count is read once when the flow is built and is reused for every later
        // emission.
        val levelCount = tasksDatabase.taskDao().getLevelCount()
        // Both progress sources pass through asNullable, so the mapping below treats their lists
        // as nullable.
        return combine(
            userDataDatabase.userDataDao().observeAllProgress().asNullable(),
            userDataDatabase.userDataDao().observeEntities().asNullable(),
            preferences.fullVersionFlow.distinctUntilChanged().onStart { emit(preferences.isFullVersion) }
        ) { progressList, progressEntityList, isFullVersion ->
            Triple(progressList, progressEntityList, isFullVersion)
        }.map { (progressList, progressEntityList, isFullVersion) ->
            val levelList = (1..levelCount).map { level ->
                val entity = progressEntityList?.find { it.level == level }
                // Level 1 and every level in the full version are open; otherwise a level stays
                // locked unless its lock row exists with isLocked equal to 0.
                val isLocked = isFullVersion.not() && (entity == null || entity.isLocked != 0) && level != 1
                if (isLocked) LockedLevel(level)
                else {
                    // A null progress list counts as zero solved tasks.
                    val completedTaskCount = progressList?.count { it.level == level && it.isSolved() } ?: 0
                    AvailableLevel(level, completedTaskCount)
                }
            }.toMutableList()
            // The empty placeholder goes right before the first locked level
            if (levelList.all { it is AvailableLevel }.not()) {
                // With levels 1 to 4 and only 1 and 2 open, the list becomes Available 1,
                // Available 2, Empty, Locked 3, Locked 4.
                val index = levelList.indexOfFirst { it !is AvailableLevel }
                levelList.add(index, EmptyLevel())
            }
            levelList
        }
    }

    fun observeTask(level: Int, task: Int): Flow<UserData> =
        userDataDatabase.userDataDao().observeProgress(level, task)

    fun getFullTaskData(level: Int, taskNumber: Int): Flow<Pair<TaskConfiguration, UserData?>> {
        return combine(
            tasksDatabase.taskDao().observeTask(level, taskNumber),
            userDataDatabase.userDataDao().observeProgress(level, taskNumber).asNullable(),
        ) { task, progress ->
            Pair(task, progress)
        }.flowOn(Dispatchers.Default)
    }

    fun getTasksOfLevel(application: Application, level: Int): Flow<List<TaskGridItem>> {
        return combine(
            tasksDatabase.taskDao().observeTasksByLevel(level),
            userDataDatabase.userDataDao().observeProgressByLevel(level).asNullable(),
        ) { taskLit, progressList ->
            Pair(taskLit, progressList)
        }.flowOn(Dispatchers.Default).map { (taskLit, progressList) ->
            val result = taskLit.map { task ->
                val progress = progressList?.find { it.task == task.taskNumber }
                // A task with no progress row is shown as unsolved.
                TaskGridItem(
                    task.level,
                    task.taskNumber,
                    TaskImageResourcesKt.getTaskImagePreview(application, task.level, task.taskNumber),
                    progress?.isSolved() ?: false
                )
            }

            // check throws IllegalStateException, which ends the flow with an error, when the
            // level does not have exactly 16 tasks.
            check(result.size == 16)
            result
        }
    }

    private suspend fun unlockNextLevelIfNeeded(level: Int) {
        Timber.d("unlockNextLevelIfNeeded($level)")
        val completedTasksInLevel =
            userDataDatabase.userDataDao().countCompleted(level)

        // At least 14 solved tasks are needed, so 13 returns without touching the next level.
        if (completedTasksInLevel < 14) return

        val nextLevel = level + 1
        // A missing lock row is built for the next level with lock and id both 0.
        val nextLevelLock = userDataDatabase.userDataDao().getEntity(nextLevel) ?: LevelLock(
            nextLevel,
            0, 0
        )
        // Forces the lock flag to 0 while keeping the row's level and id.
        val unlockedLevelLock = nextLevelLock.copy(nextLevelLock.level, 0, nextLevelLock.id)
        Timber.d("unlockNextLevelIfNeeded $unlockedLevelLock")
        userDataDatabase.userDataDao().insertEntity(unlockedLevelLock)
    }
}
