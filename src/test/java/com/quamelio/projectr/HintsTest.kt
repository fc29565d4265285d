/*
 * Covers the hints dialog from the task page and through HintDialogViewModel directly. The UI test
 * buys a hint, reopens the dialog and follows the link to the kiosk. The model tests check word
 * purchase, gold limits, the gold pulse stopping when the model is cleared, and the answer mask.
 * Gold is set on the app component's preferences before each action, and settle lets the database
 * and the main looper catch up before the asserts.
 */
package com.quamelio.projectr

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import app.answer.hint.AnswerMask
import com.quamelio.projectr.AppStart.Companion.settle
import com.quamelio.projectr.application.App
import com.quamelio.projectr.task.widget.HintButtonView
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import task.viewmodel.HintDialogViewModel
import task.viewmodel.HintViewModelFactory

@RunWith(RobolectricTestRunner::class)
class HintsTest {

    /**
     * The two lambdas given to the factory record the answer that was handed out and whether the
     * dialog asked to close.
     */
    private var shownAnswer: String? = null
    private var closed = false

    private fun viewModel(): HintDialogViewModel {
        val factory = HintViewModelFactory(RuntimeEnvironment.getApplication() as App, 1, 1, { shownAnswer = it }, { closed = true })
        // settle runs after creation so the model's initial loading has finished before a test
        // acts on it.
        return factory.create(HintDialogViewModel::class.java).also { settle() }
    }

    @Test
    fun hintsDialogOnTheTaskPageSellsHintsAndRemembersThem() {
        // The gold is set before launch, so the dialog opens with 200 coins.
        component().preferences.gold = 200
        val activity = AppStart.launch()
        activity.findViewById<RecyclerView>(R.id.levels_recycler_view).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        activity.findViewById<RecyclerView>(R.id.list_of_tasks_recycler_view).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        // In this flow the back button on the task page is what brings up the hints dialog that is
        // read next.
        activity.findViewById<View>(R.id.back_button).performClick()
        settle()
        var dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<HintButtonView>(R.id.hint_button_one).isEnabled)
        // With 200 coins the first hint can be bought and the third cannot.
        assertFalse(dialog.findViewById<HintButtonView>(R.id.hint_button_three).isEnabled)
        assertEquals("Not enough gold? Get more in the kiosk", dialog.findViewById<TextView>(R.id.message_text).text.toString())

        dialog.findViewById<View>(R.id.hint_button_one).performClick()
        settle()
        // Buying hint one costs 50: 200 − 50 = 150.
        assertEquals(150, component().preferences.gold)
        assertTrue(AppStart.shownTexts(dialog.window!!.decorView).contains("The word has 5 letters"))

        dialog.dismiss()
        activity.findViewById<View>(R.id.back_button).performClick()
        settle()
        dialog = ShadowDialog.getLatestDialog()
        assertTrue(AppStart.shownTexts(dialog.window!!.decorView).contains("The word has 5 letters"))
        // Reopening shows the bought hint again at no further cost, so the used hint must be
        // remembered.
        assertEquals(150, component().preferences.gold)

        // Tapping the message closes the hints dialog and opens the kiosk, which becomes the
        // latest dialog.
        dialog.findViewById<View>(R.id.message_text).performClick()
        settle()
        assertFalse(dialog.isShowing)
        assertTrue(AppStart.shownTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Kiosk"))
    }

    @Test
    fun buyingTheWordFillsTheAnswerAndClosesTheDialog() {
        component().preferences.gold = 600
        val model = viewModel()
        // Buying the word hands the answer to the first lambda and asks to close through the
        // second.
        model.openWord()
        settle()
        assertEquals("APPLE", shownAnswer)
        assertTrue(closed)
        // The word costs 500: 600 − 500 = 100. The purchase is also stored as hint three on task 1
        // of level 1.
        assertEquals(100, component().preferences.gold)
        assertTrue(runBlocking { component().tasksRepository.getProgressOfLevel(1) }.single().isHint3Used)
    }

    @Test
    fun hintsNeedEnoughGoldAndGoldNeverGoesBelowZero() {
        component().preferences.gold = 100
        val model = viewModel()
        // With 100 coins the letters hint is unavailable, and calling it anyway must change
        // neither the text nor the gold.
        assertEquals(false, model.canOpenSomeLetters.get())
        model.openSomeLetters()
        settle()
        assertNull(model.someLettersText.get())
        assertEquals(100, component().preferences.gold)

        // Taking 150 from 100 stops at 0 instead of going to −50.
        component().goldRepository.decreaseGold(150)
        assertEquals(0, component().preferences.gold)
    }

    @Test
    fun closingThePageStopsTheShortGoldPulse() {
        // The preferences are registered so that changedKey is live, which lets the last assert
        // check that the model left no observer on it.
        component().preferences.register()
        component().preferences.gold = 100
        val factory = HintViewModelFactory(RuntimeEnvironment.getApplication() as App, 1, 1, { }, { })
        val store = ViewModelStore()
        val model = ViewModelProvider(store, factory)[HintDialogViewModel::class.java]
        // Clearing the store clears the model before any time passes, which should cancel the
        // short pulse it started.
        store.clear()
        var colorChanges = 0
        model.hintTextColor.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) { colorChanges++ }
        })
        // Advancing the main looper by a full second would fire any pulse step still scheduled,
        // yet no color change may be seen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(0, colorChanges)
        assertFalse(component().preferences.changedKey.hasObservers())
    }

    @Test
    fun answerMaskHidesEverySecondLetter() {
        // Counting back from the last letter, every second letter is masked. APPLE keeps E, P and
        // A and masks L and P. AT keeps T and masks A, and a single letter stays as it is.
        assertEquals("A\u2022P\u2022E", AnswerMask("APPLE").maskAnswer())
        assertEquals("C\u2022T", AnswerMask("CAT").maskAnswer())
        assertEquals("\u2022T", AnswerMask("AT").maskAnswer())
        assertEquals("A", AnswerMask("A").maskAnswer())
    }
}
