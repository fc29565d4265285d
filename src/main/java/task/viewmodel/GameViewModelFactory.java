/*
 * Builds a TaskViewModel for one level and task, resolving the task image resource and taking the
 * tasks repository, ad manager and gold repository from the application's component.
 */
package task.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quamelio.projectr.application.App;

import app.insets.TaskImageResourcesKt;

/**
 * Factory um ein [TaskViewModel] mit den benötigten Variablen zu erstellen.
 */
public final class GameViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    private final com.quamelio.projectr.application.App app;
    private final int levelId;
    private final int taskId;

    public GameViewModelFactory(App app, int levelId, int taskId) {
        super(app);
        this.app = app;
        this.levelId = levelId;
        this.taskId = taskId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not consulted; the unchecked cast to T always yields a TaskViewModel,
        // built with freshly fetched dependencies on each call.
        TaskViewModel viewModel = new TaskViewModel(TaskImageResourcesKt.getTaskImageResource(this.app, this.levelId, this.taskId), this.levelId, this.taskId, this.app.getComponent().getTasksRepository(), this.app.getComponent().getAdManager(), this.app.getComponent().getGoldRepository());
        return (T) viewModel;
    }
}
