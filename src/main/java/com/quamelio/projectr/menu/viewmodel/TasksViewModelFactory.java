/*
 * Factory that builds a TasksViewModel from the app component's tasks repository for any requested
 * class; each create call makes a new model and looks the repository up again.
 */
package com.quamelio.projectr.menu.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quamelio.projectr.application.App;

public final class TasksViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    private final App app;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new TasksViewModel(this.app.getComponent().getTasksRepository());
    }

    public TasksViewModelFactory(App application) {
        super(application);
        this.app = application;
    }
}
