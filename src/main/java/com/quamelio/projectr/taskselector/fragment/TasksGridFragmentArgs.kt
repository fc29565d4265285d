/*
 * Reads the level number out of a navigation argument bundle; a bundle without the "levelNumber"
 * key gives level 0, as Bundle.getInt does.
 */
package com.quamelio.projectr.taskselector.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class TasksGridFragmentArgs(val levelNumber: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TasksGridFragmentArgs = TasksGridFragmentArgs(bundle.getInt("levelNumber"))
    }
}
