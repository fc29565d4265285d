/*
 * Supplies a view model for one level, built from the application object and its tasks repository.
 */
package app.viewmodel.gold;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quamelio.projectr.application.App;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the TasksGridViewModel from the App's component repository and passes levelNumber through
 * unchanged.
 */
public final class GameViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {

    private final App app;
    private final int levelNumber;

    public GameViewModelFactory(App app, int levelNumber) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        this.app = app;
        this.levelNumber = levelNumber;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Ignores modelClass and always builds a TasksGridViewModel, so this factory must be used
        // only to request that class.
        return (T) new TasksGridViewModel(this.app, this.app.getComponent().getTasksRepository(), this.levelNumber);
    }
}
