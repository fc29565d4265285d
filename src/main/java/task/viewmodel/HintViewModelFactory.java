/*
 * Creates a HintDialogViewModel for one level and task. It hands over the application, its
 * resources, and the analytics, tasks, gold and preference dependencies from the component. It
 * also passes two caller-supplied callbacks: one taking a String to show an answer hint and one to
 * close the dialog.
 */
package task.viewmodel;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quamelio.projectr.application.App;

import app.analytics.AppAnalytics;
import app.dialog.GoldRepository;
import app.data.prefs.AppPreferences;
import app.task.repository.TasksRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * ViewModel Erzeugung für [HintDialogViewModel]
 */
public final class HintViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    private final App app;
    private final int levelId;
    private final int taskId;
    /**
     * Callbacks are kept for the factory's lifetime and handed to every view model it creates.
     */
    private final Function1<String, Unit> showAnswerHint;
    private final Function0<Unit> closeDialog;

    public HintViewModelFactory(App app, int levelId, int taskId, Function1<? super String, Unit> showAnswerHint, Function0<Unit> closeDialog) {
        super(app);
        this.app = app;
        this.levelId = levelId;
        this.taskId = taskId;
        // The cast only narrows the wildcard type; the same function object is stored.
        this.showAnswerHint = (Function1<String, Unit>) showAnswerHint;
        this.closeDialog = closeDialog;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Each create call reads the dependencies from the component anew; modelClass is not
        // consulted, so the result is always a HintDialogViewModel.
        Application application = this.app;
        Resources resources = this.app.getResources();
        int levelId = this.levelId;
        int taskId = this.taskId;
        AppAnalytics analytics = this.app.getComponent().getAnalytics();
        TasksRepository tasksRepository = this.app.getComponent().getTasksRepository();
        GoldRepository goldRepository = this.app.getComponent().getGoldRepository();
        AppPreferences preferences = this.app.getComponent().getPreferences();
        Function1<String, Unit> showAnswerHint = this.showAnswerHint;
        Function0<Unit> closeDialog = this.closeDialog;
        return (T) (new HintDialogViewModel(application, resources, levelId, taskId, analytics, tasksRepository, goldRepository, preferences, showAnswerHint, closeDialog));
    }
}
