package app.viewmodel.gold;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quamelio.projectr.application.App;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the TasksGridViewModel from the App's component repository and passes gameType2 through
 * unchanged.
 */
public final class GameViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {

    private final App gameType;
    private final int gameType2;

    public GameViewModelFactory(App app, int gameType2) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        this.gameType = app;
        this.gameType2 = gameType2;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new TasksGridViewModel(this.gameType, this.gameType.getComponent().getTasksRepository(), this.gameType2);
    }
}
