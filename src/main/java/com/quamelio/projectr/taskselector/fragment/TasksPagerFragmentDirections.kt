/*
 * Packs a level and a task number into a NavDirections object, whose action id and argument bundle
 * the Navigation component uses to move from the grid to the task screen. The private data class
 * keeps the concrete type hidden behind the companion's factory, and it gives equality by level
 * and task.
 */
package com.quamelio.projectr.taskselector.fragment

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.quamelio.projectr.R

/**
 * Navigation actions from the task grid pager.
 */
class TasksPagerFragmentDirections private constructor() {

    private data class ActionTasksPagerFragmentToTaskFragment(val level: Int, val task: Int) : NavDirections {
        override fun getActionId(): Int = R.id.action_tasksGridFragment_to_taskFragment

        /**
         * The bundle keys are the literal strings "level" and "task", so the receiving side must
         * read exactly these names.
         */
        override fun getArguments() = bundleOf("level" to level, "task" to task)
    }

    companion object {
        fun actionTasksPagerFragmentToTaskFragment(level: Int, task: Int): NavDirections =
            ActionTasksPagerFragmentToTaskFragment(level, task)
    }
}
