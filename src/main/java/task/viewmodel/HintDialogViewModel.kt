/*
 * Backs a task's hint dialog through observable fields for data binding, selling three hint types
 * for gold. On creation it observes preference changes to recompute affordability, then loads the
 * task and collects its stored state so hints already used show their text. A purchase passes
 * through useHint, which checks gold, fills the matching text, logs, deducts gold and persists the
 * hint as used. The observed task state then sets the opened flags. onCleared detaches the
 * forever-observer and stops the pulsing text animation.
 */
package task.viewmodel

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AppAnalytics
import app.answer.hint.StringHintKt
import app.data.prefs.AppPreferences
import app.dialog.GoldRepository
import app.hint.model.HintType
import app.levels.state.TaskConfiguration
import app.task.repository.TasksRepository
import com.quamelio.projectr.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The two callbacks are invoked only when the whole word is bought, handing the answer to the
 * caller and then dismissing the dialog.
 */
class HintDialogViewModel(
    context: Context,
    private val resources: Resources,
    private val levelNumber: Int,
    private val taskNumber: Int,
    private val analytics: AppAnalytics,
    private val tasksRepository: TasksRepository,
    private val goldManager: GoldRepository,
    private val preferences: AppPreferences,
    private val showHintAnswer: (answerText: String) -> Unit,
    private val closeDialog: () -> Unit,
) : ViewModel() {

    /**
     * Colors are resolved once here; the context is not kept as a property.
     */
    private val blackColor = ContextCompat.getColor(context, R.color.black)
    private val grayColor = ContextCompat.getColor(context, R.color.buckingham_gray)

    /**
     * Seeded from the gold balance at construction; afterwards these change only when
     * hintAnswerListener runs.
     */
    val canShowWordLength = ObservableField(canAffordWordLength())
    val canOpenSomeLetters = ObservableField(canAffordLetters())
    val canOpenWord = ObservableField(canAffordWord())

    val wordLengthText = ObservableField<String>()
    val someLettersText = ObservableField<String>()
    val wordText = ObservableField<String>()

    val wordLengthOpened = ObservableField<Boolean>(false)
    val someLettersOpened = ObservableField<Boolean>(false)
    val wordOpened = ObservableField<Boolean>(false)

    val hintTextColor = ObservableField<Int>(blackColor)

    val hintMessageRes = ObservableField<Int>(R.string.task_hint_need_coins)

    // Re-evaluates which hints are affordable whenever a preference changes.
    private val hintAnswerListener = Observer<String> {
        canShowWordLength.set(canAffordWordLength())
        canOpenSomeLetters.set(canAffordLetters())
        canOpenWord.set(canAffordWord())
        updateHintButtons()
    }

    /**
     * Fixed cost labels, computed once, so a cost change at runtime would not show.
     */
    val wordLengthLabel = HintType.ShowWordLength.cost.toString()
    val someLettersLabel = HintType.OpenSomeLetters.cost.toString()
    val wordLabel = HintType.OpenWord.cost.toString()

    /**
     * Assigned inside the init coroutine before collection starts; useHint reads it.
     */
    private lateinit var taskObject: TaskConfiguration
    private var animator: ValueAnimator? = null

    init {
        preferences.changedKey.observeForever(hintAnswerListener)
        updateHintButtons()

        // Load the task, then keep the opened hints in sync with the stored task state.
        viewModelScope.launch {
            // The task answer drives all hint texts, both in this collector and in useHint.
            val task = tasksRepository.getTaskById(levelNumber, taskNumber)
            taskObject = task
            tasksRepository.observeTask(levelNumber, taskNumber).filterNotNull()
                .collect { userData ->
                    val answer = StringHintKt.asHintHelper(task.answer)
                    wordLengthOpened.set(userData.isHint1Used)
                    if (userData.isHint1Used) wordLengthText.set(answer.getHintText(resources))
                    someLettersOpened.set(userData.isHint2Used)
                    if (userData.isHint2Used) someLettersText.set(answer.maskAnswer())
                    wordOpened.set(userData.isHint3Used)
                    if (userData.isHint3Used) wordText.set(answer.answer)
                }
        }
    }

    /**
     * Affordable when gold equals the cost too, so a balance exactly equal to the cost counts.
     */
    private fun canAffordWordLength() = goldManager.gold >= HintType.ShowWordLength.cost
    private fun canAffordLetters() = goldManager.gold >= HintType.OpenSomeLetters.cost
    private fun canAffordWord() = goldManager.gold >= HintType.OpenWord.cost

    private fun updateHintButtons() {
        // Only the OpenWord cost decides the message and the animation, not the cheaper hints.
        if (canAffordWord()) {
            hintTextColor.set(Color.BLACK)
            hintMessageRes.set(R.string.task_hint_need_coins)
            animator?.cancel()
            animator = null
            return
        } else {
            hintMessageRes.set(R.string.task_hint_not_enough_gold)
        }

        // ValueAnimator.ofArgb needs API 21, so older devices get the changed message but static
        // text color.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return

        // Preference changes call this repeatedly; without this check a second animator would
        // start on top of the running one. isStarted also covers the start delay.
        if (animator?.isStarted == true) return

        // Pulses black to gray over 800 ms after a 400 ms delay, reversing forever, writing each
        // interpolated ARGB value into hintTextColor.
        animator = ValueAnimator.ofArgb(blackColor, grayColor).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            duration = 800L
            startDelay = 400L
            addUpdateListener { valueAnimator ->
                hintTextColor.set(valueAnimator.animatedValue as Int)
            }
            start()
        }
    }

    private fun useHint(type: HintType) {
        // Returning here skips the text, analytics, gold deduction and persistence alike.
        if (goldManager.gold < type.cost) return
        val answer = StringHintKt.asHintHelper(taskObject.answer)
        when (type) {
            HintType.ShowWordLength -> {
                wordLengthText.set(answer.getHintText(resources))
            }
            HintType.OpenSomeLetters -> someLettersText.set(answer.maskAnswer())
            // Even after closeDialog the method continues, so logging, deduction and persistence
            // still happen for this type.
            HintType.OpenWord -> {
                wordText.set(answer.answer)
                showHintAnswer(answer.answer)
                closeDialog()
            }
        }

        analytics.logSpendVirtualCurrency(type)
        goldManager.decreaseGold(type.cost)

        // Persisting marks the hint used in stored state, which the init collector turns into the
        // matching opened flag.
        viewModelScope.launch {
            tasksRepository.setHintAsUsed(levelNumber, taskNumber, type)
        }
    }

    override fun onCleared() {
        // observeForever has no lifecycle owner, so without this removal the listener would
        // outlive the ViewModel.
        preferences.changedKey.removeObserver(hintAnswerListener)
        animator?.cancel()
        super.onCleared()
    }

    /**
     * Public entry points for the dialog's buttons; each delegates to useHint with its type.
     */
    fun openSomeLetters() {
        useHint(HintType.OpenSomeLetters)
    }

    fun openWord() {
        useHint(HintType.OpenWord)
    }

    fun showWordLength() {
        useHint(HintType.ShowWordLength)
    }
}
