/*
 * Declares read access to task configurations: one-shot suspend lookups by level and task, a count
 * of levels, and Flows observing one task or all tasks of a level.
 */
package app.progress.dao;

import app.levels.state.TaskConfiguration;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface TaskDao {

    kotlinx.coroutines.flow.Flow<TaskConfiguration> observeTask(int level, int taskNumber);

    Object getTask(int level, int taskNumber, Continuation<? super TaskConfiguration> continuation);

    kotlinx.coroutines.flow.Flow<List<TaskConfiguration>> observeTasksByLevel(int level);

    Object getLevelCount(Continuation<? super Integer> continuation);
}
