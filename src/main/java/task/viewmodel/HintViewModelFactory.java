package task.viewmodel;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.b0;
import androidx.lifecycle.d0;

import com.quamelio.projectr.application.App;

import app.analytics.AppAnalytics;
import app.dialog.GoldRepository;
import app.data.prefs.AppPreferences;
import app.task.repository.TasksRepository;

import i.t;
import i.z.c.a;
import i.z.c.l;

/**
 * ViewModel Erzeugung für [HintDialogViewModel]
 */
public final class HintViewModelFactory extends d0.a {
    private final App app;
    private final int levelId;
    private final int taskId;
    private final l<String, t> showAnswerHint;
    private final a<t> closeDialog;

    public HintViewModelFactory(App app, int levelId, int taskId, l<? super String, t> showAnswerHint, a<t> closeDialog) {
        super(app);
        this.app = app;
        this.levelId = levelId;
        this.taskId = taskId;
        // The cast narrows the wildcard type. It only changes the static type.
        this.showAnswerHint = (l<String, t>) showAnswerHint;
        this.closeDialog = closeDialog;
    }

    /**
     * Only valid for HintDialogViewModel. modelClass is never checked, and the unchecked cast to T
     * leaves any type mismatch to surface at the caller.
     */
    @Override
    public <T extends b0> T a(Class<T> modelClass) {
        Application application = this.app;
        Resources resources = this.app.getResources();
        int levelId = this.levelId;
        int taskId = this.taskId;
        // Dependencies are read from the app component each time a model is created, not when the
        // factory is constructed.
        AppAnalytics analytics = this.app.getComponent().getAnalytics();
        TasksRepository tasksRepository = this.app.getComponent().getTasksRepository();
        GoldRepository goldRepository = this.app.getComponent().getGoldRepository();
        AppPreferences preferences = this.app.getComponent().getPreferences();
        l<String, t> showAnswerHint = this.showAnswerHint;
        a<t> closeDialog = this.closeDialog;
        return (T) (new HintDialogViewModel(application, resources, levelId, taskId, analytics, tasksRepository, goldRepository, preferences, showAnswerHint, closeDialog));
    }
}
