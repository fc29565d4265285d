/*
 * Checks the task grid of a level as the repository emits it and as the pager shows it. Items
 * carry their task number, solved flag and preview. The pager holds one page per available level,
 * keeps its page when progress changes, and opens a task on a tap.
 */
package com.quamelio.projectr

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.insets.TaskImageResourcesKt
import com.quamelio.projectr.AppStart.Companion.settle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TaskGridTest {

    @Test
    fun gridItemsOfALevelShowItsPreviewsAndSolvedTasks() = runBlocking {
        solveTasks(1, 2..3)
        val app = RuntimeEnvironment.getApplication()
        val items = component().tasksRepository.getTasksOfLevel(app, 1).first()

        // All 16 tasks come in order, and only tasks 2 and 3 are flagged as solved.
        assertEquals((1..16).toList(), items.map { it.task })
        assertEquals(listOf(2, 3), items.filter { it.isSolved }.map { it.task })
        // Index 4 is task 5, so its preview must match the one looked up for level 1, task 5.
        assertEquals(TaskImageResourcesKt.getTaskImagePreview(app, 1, 5), items[4].previewResource)
    }

    @Test
    fun pagerShowsEachAvailableLevelAndATapOpensTheTask() {
        // The full version opens all three levels, which gives the pager three pages.
        component().preferences.setFullVersion(true)
        runBlocking { solveTasks(1, 1..1) }
        val activity = AppStart.launch()
        activity.findViewById<RecyclerView>(R.id.levels_recycler_view).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()

        val grid = activity.findViewById<RecyclerView>(R.id.list_of_tasks_recycler_view)
        assertEquals(16, grid.adapter!!.itemCount)
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.solved_task_flag).visibility)
        // Task 2 is unsolved, so its solved overlay is hidden.
        assertEquals(View.INVISIBLE, grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.solved_task_overlay).visibility)

        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(3, pager.adapter!!.itemCount)
        pager.currentItem = 1
        settle()
        assertEquals("Level 2", activity.findViewById<TextView>(R.id.toolbar_title_level).text.toString())
        runBlocking { solveTasks(1, 2..2) }
        settle()
        // Solving a task on level 1 updates the data but must not move the pager off page 1.
        assertEquals(1, pager.currentItem)

        pager.currentItem = 0
        settle()
        val tasks = activity.findViewById<RecyclerView>(R.id.list_of_tasks_recycler_view)
        // Position 2 is task 3, which the toolbar title must show after navigation.
        tasks.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        settle()
        assertEquals(R.id.taskFragment, activity.currentDestination())
        assertEquals("Task 3", activity.findViewById<TextView>(R.id.toolbar_title_task).text.toString())
    }
}
