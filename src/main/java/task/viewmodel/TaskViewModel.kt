/*
 * ViewModel for a single task screen that collects the repository's task-plus-user-data flow,
 * keeps the current task and whether it is solved, and checks the typed answer. The answer
 * LiveData is observed forever to toggle the clear button, and that observer is removed in
 * onCleared. checkAnswer, clearAnswer and the editor listener drive gameplay and report outcomes
 * through state. checkAnswer reads the lateinit task, so the flow must have emitted at least once
 * before it is called.
 */
package task.viewmodel

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.task.repository.TasksRepository
import app.levels.state.TaskConfiguration
import app.levels.state.UserData
import app.hint.model.HintEvent
import app.hint.model.HintReveal
import app.dialog.GoldRepository
import app.insets.KeyboardUtils
import app.utils.sound.AdManager
import app.utils.sound.effects.CorrectSoundEffect
import app.utils.sound.effects.WrongSoundEffect
import com.quamelio.projectr.R
import java.util.Locale
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

class TaskViewModel(
    val taskImageRes:    Int,
    private val worldId:  Int,
    private val levelId:  Int,
    private val tasksRepository:         TasksRepository,
    private val soundManager:            AdManager,
    private val goldManager:             GoldRepository,
) : ViewModel() {

    // current task, updated from the repository
    private lateinit var taskObject: TaskConfiguration


    val state = MutableLiveData<HintEvent>()

    val answer = MutableLiveData<String>()
    val questionText: MutableLiveData<String> = MutableLiveData<String>()
    val answerClearVisibility = ObservableField(false)
    val helpVisible = ObservableField<Boolean>()
    val helpIcon = ObservableField(R.drawable.ic_help_red_64dp)
    /**
     * Kept in a field so that the very same instance can be passed to removeObserver in onCleared.
     */
    private val answerObserver = Observer<String>(::checkAnswerClearVisibility)

    init {
        Timber.d("TaskViewModel for $worldId $levelId")
        // reactive on data changes
        viewModelScope.launch {
            // Collection lasts as long as viewModelScope does, and each emission replaces the
            // current task and the solved flags.
            tasksRepository
                .getFullTaskData(worldId, levelId)
                .collect { onFullTaskDataChanged(it) }
        }

        answer.observeForever(answerObserver)
    }

    private fun onFullTaskDataChanged(data: Pair<TaskConfiguration, UserData?>) {
        Timber.d("onFullTaskDataChanged $data")
        val (task, userData) = data
        taskObject = task
        // helpVisible also serves as the solved flag that checkAnswer reads to pay the reward only
        // once.
        helpVisible.set(userData?.isSolved() == true)
        helpIcon.set(if (userData?.isSolved() == true) R.drawable.ic_help_gray_64dp else R.drawable.ic_help_red_64dp)

        if (userData?.isSolved() == true) {
            // For a solved task, questionText is filled with the stored answer.
            questionText.value = task.answer
        }
    }

    private fun checkAnswerClearVisibility(s: String?) {
        Timber.d("checkAnswerClearVisibility")
        // Whitespace-only input such as "  " counts as blank, so the clear button stays hidden.
        answerClearVisibility.set(!s.isNullOrBlank())
    }

    /**
     * If the level count equals worldId, the hint is hidden. Otherwise, when all 16 tasks of the
     * world are solved, it shows world worldId+1. If levelId is not 16 and the next task is
     * unsolved, it reveals that task, and in every other case it reveals letters. Example: world
     * 2, task 5, 10 solved and task 6 unsolved gives RevealWord(6). A next task with no progress
     * entry counts as unsolved.
     */
    suspend fun getNextLevelInstruction(): HintReveal {
        Timber.d("getNextLevelInstruction $worldId-$levelId")
        val levelCount = tasksRepository.getLevelCountOrZero()

        return when {
            levelCount == worldId -> HintReveal.HintHidden.INSTANCE

            else -> {
                val levelProgress = tasksRepository.getProgressOfLevel(worldId)
                val solvedCount   = levelProgress.count { it.isSolved() }

                when {
                    // all 16 tasks of the world solved
                    solvedCount == 16   -> HintReveal.ShowLength(worldId + 1)

                    else -> {
                        val nextTaskSolved = levelProgress.firstOrNull { it.task == levelId + 1 }?.isSolved() ?: false

                        when {
                            // next task of this world not solved yet
                            levelId != 16 && !nextTaskSolved -> HintReveal.RevealWord(levelId + 1)
                            else -> HintReveal.RevealLetters(worldId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Needed because observeForever is not tied to any lifecycle.
     */
    override fun onCleared() {
        answer.removeObserver(answerObserver)
        super.onCleared()
    }

    fun checkAnswer(): Boolean {
        val userAnswer = answer.value
        Timber.d("checkAnswer $worldId $levelId answer=$userAnswer")

        // Matching ignores case using the default locale, and a null answer always takes the wrong
        // branch.
        return if (userAnswer != null && userAnswer.lowercase(Locale.getDefault()) == taskObject.answer.lowercase(Locale.getDefault())) {
            // A solved task pays only once; it is marked done at once, before the write below.
            if (helpVisible.get() == true) return true
            helpVisible.set(true)
            // For example, goldWillGet 3 gives a reward of 30.
            val reward = taskObject.goldWillGet * 10
            // The write runs asynchronously, so the gold, the sound and the event below happen
            // without waiting for it.
            viewModelScope.launch { tasksRepository.setTaskAsSolved(worldId, levelId, reward) }
            goldManager.increaseGold(reward)
            soundManager.playSound(CorrectSoundEffect)
            state.value = HintEvent.CostSpent(reward)
            true
        } else {
            soundManager.playSound(WrongSoundEffect)
            state.value = HintEvent.HintDismissed.INSTANCE
            false
        }
    }

    fun clearAnswer() {
        Timber.d("clearAnswer")
        // Setting answer to "" also runs the observer, which hides the clear button.
        questionText.value = ""
        answer.value = ""
    }

    val editorActionListener: TextView.OnEditorActionListener
        get() = TextView.OnEditorActionListener { v, actId, e ->
            if (e != null && e.keyCode == KeyEvent.KEYCODE_ENTER || actId == EditorInfo.IME_ACTION_DONE) {
                // The keyboard is hidden only after a correct answer, but the action is consumed
                // either way.
                if (checkAnswer()) KeyboardUtils.hideKeyboard(v)
                true
            } else {
                false
            }
        }

    fun showHintDialog() {
        Timber.d("showHintDialog")
        // The view reacts to HintIdle on state in order to open the hint dialog.
        state.value = HintEvent.HintIdle.INSTANCE
    }
}
