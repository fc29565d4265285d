/*
 * Holds two observable integer counters for observers to watch.
 */
package app.dialog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Getters expose read-only LiveData; values change only through setLevel and setTask.
 */
public final class CoinCounters {

    /**
     * Both start with no value, so observers see null until the first set call; the setters use
     * setValue and must run on the main thread.
     */
    private final MutableLiveData<Integer> level = new MutableLiveData<>();
    private final MutableLiveData<Integer> task = new MutableLiveData<>();

    public final LiveData<Integer> getLevel() {
        return this.level;
    }

    public final void setLevel(int level) {
        this.level.setValue(level);
    }

    public final LiveData<Integer> getTask() {
        return this.task;
    }

    public final void setTask(int task) {
        this.task.setValue(task);
    }
}
