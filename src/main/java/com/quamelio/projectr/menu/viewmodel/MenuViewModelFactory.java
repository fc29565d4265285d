/*
 * Factory that ignores the requested class and always builds a MenuViewModel from the app
 * component's gold repository, preferences and coin counters, so callers should ask for that type.
 */
package com.quamelio.projectr.menu.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quamelio.projectr.application.App;

public final class MenuViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    private final App app;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new MenuViewModel(this.app, this.app.getComponent().getGoldRepository(), this.app.getComponent().getPreferences(), this.app.getComponent().getCoinCounters());
    }

    public MenuViewModelFactory(App app) {
        super(app);
        this.app = app;
    }
}
