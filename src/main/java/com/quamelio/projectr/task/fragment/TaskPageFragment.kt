/*
 * Runs one task page. It reads the level and task numbers from its arguments, builds a
 * TaskViewModel and a factory for the hint dialog's view model, and binds the view model to the
 * layout. Each event on the view model's state drives the UI: a CostSpent event opens the solved
 * dialog, a HintIdle event opens the hints dialog, and a HintDismissed event wobbles the answer
 * field. The hints dialog is kept in a field so that it can be replaced or dismissed later.
 */
package com.quamelio.projectr.task.fragment

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.quamelio.projectr.BR
import com.quamelio.projectr.R
import app.dialog.DialogFactory
import app.hint.model.HintEvent
import app.insets.NoopKt
import app.ui.binding.TaskPageBinding
import com.quamelio.projectr.application.App
import com.quamelio.projectr.base.BaseFragment
import task.viewmodel.GameViewModelFactory
import task.viewmodel.HintDialogViewModel
import task.viewmodel.HintViewModelFactory
import task.viewmodel.TaskViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

class TaskPageFragment : BaseFragment() {

    companion object {

        private const val EXTRA_LEVEL_NUMBER = "extra.level.number"
        private const val EXTRA_LEVEL_TASK = "extra.level.task"

        /**
         * Both numbers travel in the arguments bundle and are read back in onViewCreated, so they
         * survive the fragment being recreated.
         */
        fun newInstance(levelNumber: Int, levelTask: Int): Fragment {
            return TaskPageFragment().apply {
                arguments = bundleOf(
                    EXTRA_LEVEL_NUMBER to levelNumber,
                    EXTRA_LEVEL_TASK to levelTask
                )
            }
        }
    }

    private lateinit var binding: TaskPageBinding
    private lateinit var viewModel: TaskViewModel
    private lateinit var hintDialogViewModelFactory: HintViewModelFactory
    /**
     * Holds only the hints dialog. It is dismissed before a new one replaces it and again in
     * onDestroy.
     */
    private var dialog: AlertDialog? = null
    private var levelNumber: Int = 0
    private var levelTask: Int = 0

    /**
     * Loaded once, on the first wrong answer. It needs an attached context at that point.
     */
    private val wobbleAnimation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.wobble)
    }

    private fun showTaskSolvedDialog(amount: Int) {
        Timber.d("showTaskSolvedDialog")
        analytics.logLevelEnd(levelNumber, levelTask)
        // The level end is logged even when the fragment is detached and no dialog is shown.
        val context = context ?: return
        DialogFactory.instance.showTaskSolvedDialog(context, amount) {
            lifecycleScope.launch {
                // Runs in the fragment's lifecycleScope. The result is handed on only when the
                // parent is a TaskFragment; otherwise it is dropped.
                val reveal = viewModel.getNextLevelInstruction()
                (parentFragment as? TaskFragment)?.followInstruction(reveal)
            }
        }.show()
    }

    private fun showHintsDialog() {
        Timber.d("showHintsDialog")
        // Scoped to this fragment, so every time the dialog reopens it gets the same
        // HintDialogViewModel.
        val hintViewModel = ViewModelProvider(this, hintDialogViewModelFactory)
            .get(HintDialogViewModel::class.java)
        dialog?.dismiss()
        dialog = DialogFactory.instance.showHintsDialog(requireContext(), hintViewModel, ::notifyMainActivity)
            .apply { show() }
    }

    private fun showTaskWrong() {
        Timber.d("showTaskWrong")
        // Clearing the old animation first makes a repeated wrong answer start the wobble again
        // from the beginning.
        binding.answerEditText.clearAnimation()
        binding.answerEditText.startAnimation(wobbleAnimation)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
        dialog = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TaskPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or key falls back to 0 for the level number and for the task number.
        levelNumber = arguments?.getInt(EXTRA_LEVEL_NUMBER) ?: 0
        levelTask = arguments?.getInt(EXTRA_LEVEL_TASK) ?: 0
        val factory = GameViewModelFactory(
            activity?.application as App,
            levelNumber, levelTask
        )
        viewModel = ViewModelProvider(this, factory).get(TaskViewModel::class.java)

        // The first callback writes a hint's text into the question shown on the page. The second
        // closes the open hints dialog.
        hintDialogViewModelFactory = HintViewModelFactory(
            activity?.application as App, levelNumber, levelTask,
            {
                viewModel.questionText.value = it
            },
            { dialog?.dismiss() }
        )

        // Observed with the view's lifecycle, so events stop when the view is destroyed. Null
        // events are skipped.
        viewModel.state.observe(viewLifecycleOwner) { event ->
            Timber.d("Event $event")
            event?.let {
                NoopKt.ignore(
                    when (it) {
                        is HintEvent.CostSpent -> { showTaskSolvedDialog(it.amount) }
                        is HintEvent.HintIdle -> { showHintsDialog() }
                        is HintEvent.HintDismissed -> { showTaskWrong() }
                    }
                )
            }
        }

        binding.setVariable(BR.viewModel, viewModel)
        binding.answerEditText.apply {
            // Adds the all-caps filter to the field's existing filters instead of replacing them.
            filters
                .plus(InputFilter.AllCaps())
                .let { filters = it }
        }
    }

    override fun getScreenName(): String = "TaskFragment"
}
