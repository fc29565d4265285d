/*
 * Declares storage access for LevelLock and UserData records. Each method taking a Continuation is
 * a Kotlin suspend function that runs once and resumes with its result. Each Flow-returning method
 * emits results to its collectors. Lookups are keyed by level, or by level and task number.
 */
package app.progress.dao;

import app.levels.state.LevelLock;
import app.levels.state.UserData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ProgressDao {

    Object insertEntity(LevelLock levelLock, Continuation<? super Unit> continuation);

    Object updateProgress(UserData userData, Continuation<? super Unit> continuation);

    kotlinx.coroutines.flow.Flow<UserData> observeProgress(int level, int taskNumber);

    Object getProgress(int level, int taskNumber, Continuation<? super UserData> continuation);

    Object getEntity(int level, Continuation<? super LevelLock> continuation);

    Object getProgressByLevel(int level, Continuation<? super List<UserData>> continuation);

    Object countCompleted(int level, Continuation<? super Integer> continuation);

    kotlinx.coroutines.flow.Flow<List<LevelLock>> observeEntities();

    kotlinx.coroutines.flow.Flow<List<UserData>> observeAllProgress();

    kotlinx.coroutines.flow.Flow<List<UserData>> observeProgressByLevel(int level);
}
