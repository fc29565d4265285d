/*
 * Shared helpers for the tests: component gives the app component built for the test's
 * application, solveTasks writes progress through the repository, and currentDestination reads the
 * id of the destination now shown in the main activity's container.
 */
package com.quamelio.projectr

import androidx.navigation.Navigation
import app.di.AppComponent
import com.quamelio.projectr.application.App
import com.quamelio.projectr.menu.MainActivity
import org.robolectric.RuntimeEnvironment

/** The real component that App.onCreate built for this test's application. */
fun component(): AppComponent = (RuntimeEnvironment.getApplication() as App).component

/** Solves tasks 1..count of a level through the repository, as a correct answer does. */
suspend fun solveTasks(level: Int, tasks: IntRange) {
    // Every task in the range is solved with 10 as the third argument, one repository call per
    // task.
    tasks.forEach { component().tasksRepository.setTaskAsSolved(level, it, 10) }
}

/**
 * The !! throws if the controller has no destination yet.
 */
fun MainActivity.currentDestination() = Navigation.findNavController(this, R.id.container).currentDestination!!.id
