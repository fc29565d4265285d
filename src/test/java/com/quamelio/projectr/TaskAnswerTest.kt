/*
 * Checks answering tasks on screen and through TaskViewModel. A wrong answer pays nothing, and a
 * right one pays 30 once, stores the task as solved and leads on to the next task. The test also
 * covers each branch of getNextLevelInstruction and the threshold of 14 solved tasks that unlocks
 * level 2. Models come from GameViewModelFactory for a level and a task, and are settled before
 * use.
 */
package com.quamelio.projectr

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di2.AppModule
import app.hint.model.HintEvent
import app.hint.model.HintType
import app.hint.model.HintReveal
import app.levels.state.AvailableLevel
import app.levels.state.LevelLock
import com.quamelio.projectr.AppStart.Companion.settle
import com.quamelio.projectr.application.App
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import task.viewmodel.GameViewModelFactory
import task.viewmodel.TaskViewModel

@RunWith(RobolectricTestRunner::class)
class TaskAnswerTest {

    private fun viewModel(level: Int, task: Int): TaskViewModel {
        val model = GameViewModelFactory(RuntimeEnvironment.getApplication() as App, level, task).create(TaskViewModel::class.java)
        settle()
        return model
    }

    @Test
    fun answeringATaskOnScreenRewardsAndLeadsToTheNextTask() {
        val activity = AppStart.launch()
        activity.findViewById<RecyclerView>(R.id.levels_recycler_view).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        activity.findViewById<RecyclerView>(R.id.list_of_tasks_recycler_view).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        val answer = activity.findViewById<EditText>(R.id.answer_edit_text)
        answer.setText("pear")
        activity.findViewById<android.view.View>(R.id.complete_button).performClick()
        settle()
        assertEquals(0, component().preferences.gold)
        // A wrong answer earns nothing, and the field is shown upper-cased.
        assertEquals("PEAR", answer.text.toString())

        answer.setText("apple")
        activity.findViewById<android.view.View>(R.id.complete_button).performClick()
        settle()
        // The right answer pays 30, and the toolbar balance shows it.
        assertEquals("30", activity.findViewById<TextView>(R.id.toolbar_balance_text).text.toString())
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("+30", dialog.findViewById<TextView>(R.id.task_solved_coins).text.toString())
        dialog.findViewById<android.view.View>(R.id.task_solved_next).performClick()
        settle()
        // Next in the solved dialog moves the toolbar on to task 2.
        assertEquals("Task 2", activity.findViewById<TextView>(R.id.toolbar_title_task).text.toString())
    }

    @Test
    fun answersAreCheckedIgnoringCaseAndOnlyRightOnesPay() {
        val model = viewModel(1, 1)
        model.answer.value = "Pear"
        assertFalse(model.checkAnswer())
        // A wrong answer returns false and sets the state to HintDismissed.
        assertTrue(model.state.value is HintEvent.HintDismissed)
        assertEquals(0, component().goldRepository.gold)

        // The answer is compared ignoring case, so mixed-case aPPle counts as right.
        model.answer.value = "aPPle"
        assertTrue(model.checkAnswer())
        assertEquals(30, (model.state.value as HintEvent.CostSpent).amount)
        assertEquals(30, component().goldRepository.gold)
        model.checkAnswer()
        // A second check of the same solved task pays nothing more, so the gold stays at 30.
        assertEquals(30, component().goldRepository.gold)
        settle()
        val stored = runBlocking { component().tasksRepository.getProgressOfLevel(1) }.single()
        assertTrue(stored.isSolved() && stored.gold == 30 && stored.task == 1)
    }

    @Test
    fun nextInstructionCoversEachBranch() = runBlocking {
        // Each line sets up one branch: a first task, the last task, a task whose next one is
        // already solved, a level with every task solved, and a level with no instruction.
        assertEquals(2, (viewModel(1, 1).getNextLevelInstruction() as HintReveal.RevealWord).amount)
        assertEquals(1, (viewModel(1, 16).getNextLevelInstruction() as HintReveal.RevealLetters).amount)
        solveTasks(1, 5..5)
        assertEquals(1, (viewModel(1, 4).getNextLevelInstruction() as HintReveal.RevealLetters).amount)
        solveTasks(1, 1..16)
        assertEquals(2, (viewModel(1, 3).getNextLevelInstruction() as HintReveal.ShowLength).amount)
        assertTrue(viewModel(3, 1).getNextLevelInstruction() is HintReveal.HintHidden)
    }

    @Test
    fun fourteenSolvedTasksUnlockTheNextLevel() = runBlocking {
        val repository = component().tasksRepository
        val app = RuntimeEnvironment.getApplication()
        // Level 2 is locked directly in the user database, which is closed again before the
        // repository reads it.
        AppModule(app).provideUserDataDatabase(app).run { userDataDao().insertEntity(LevelLock(2, 1, 0)); close() }
        // A used hint on task 16 must not count towards the threshold.
        repository.setHintAsUsed(1, 16, HintType.ShowWordLength)
        solveTasks(1, 1..13)
        // Thirteen solved tasks leave level 2 locked; the fourteenth unlocks it with 0 tasks
        // solved.
        assertFalse(repository.getListOfLevels().first().contains(AvailableLevel(2, 0)))
        solveTasks(1, 14..14)
        assertTrue(repository.getListOfLevels().first().contains(AvailableLevel(2, 0)))
    }
}
