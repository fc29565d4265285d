package app.viewmodel.gold;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quamelio.projectr.application.App;

import i.z.d.h_2;

/**
 * Builds the TasksGridViewModel from the App's component repository and passes gameType2 through
 * unchanged.
 */
public final class GameViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {

    private final App gameType;
    private final int gameType2;

    public GameViewModelFactory(App app, int gameType2) {
        super(app);
        h_2.b(app, "app");
        this.gameType = app;
        this.gameType2 = gameType2;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        h_2.b(modelClass, "modelClass");
        return (T) new TasksGridViewModel(this.gameType, this.gameType.getComponent().getRepository(), this.gameType2);
    }
}
