/*
 * Shows one level's tasks as a four-column grid page. The factory method stores the level number
 * in the arguments. onViewCreated then builds a view model for that level, binds it to the layout
 * and fills the grid with placeholders. onStart swaps in the loaded tasks. Tapping a cell
 * navigates to the task screen with the level and task number.
 */
package com.quamelio.projectr.taskselector.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.quamelio.projectr.BR
import com.quamelio.projectr.R
import com.quamelio.projectr.application.App
import com.quamelio.projectr.base.BaseFragment
import app.ui.binding.TasksGridPageBinding
import app.tasks.ui.TaskGridAdapter
import app.tasks.ui.TaskGridItem
import app.viewmodel.gold.GameViewModelFactory
import app.viewmodel.gold.TasksGridViewModel
import app.ui.decoration.GridSpacingDecoration
import timber.log.Timber

class TasksGridPageFragment : BaseFragment() {

    private lateinit var binding: TasksGridPageBinding
    private lateinit var viewModel: TasksGridViewModel

    private lateinit var adapter: TaskGridAdapter

    /**
     * Uses an action generated for the pager fragment, so the current navigation destination must
     * be that pager for this call to succeed.
     */
    private fun onTaskClicked(level: Int, taskNumber: Int) {
        Timber.d("onTaskClicked($level, $taskNumber)")
        findNavController().navigate(
            TasksPagerFragmentDirections.actionTasksPagerFragmentToTaskFragment(
                level,
                taskNumber
            )
        )
    }

    companion object {


        /**
         * The level number is stored under the same key that onViewCreated reads back.
         */
        fun newInstance(levelNumber: Int): Fragment {
            val fragment = TasksGridPageFragment()
            fragment.arguments = bundleOf(
                "extra.level.number" to levelNumber,
            )

            return fragment
        }
    }

    // 16 placeholder items shown until the tasks are loaded
    private fun createPlaceholderItems(): List<TaskGridItem> {
        return (0 until 16).asSequence()
            .map { TaskGridItem::Companion.get().empty }
            .toList()
    }

    override fun getScreenName(): String? = "Levels16Fragment"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs after onViewCreated, so viewModel and adapter are already set; loaded items replace
        // the placeholders. The observer of an earlier start is removed first.
        viewModel.getTasks().removeObservers(viewLifecycleOwner)
        viewModel.getTasks().observe(viewLifecycleOwner) {
            Timber.d("Tasks loaded ${it.size}")
            adapter.submitItems(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TasksGridPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments win and saved state is the fallback; because getInt returns a plain Int, the
        // exception is reached only when both bundles are null.
        val levelNumber =
            arguments?.getInt("extra.level.number")
                ?: savedInstanceState?.getInt("extra.level.number")
                ?: throw IllegalArgumentException("Level number is null")

        Timber.d("onViewCreated. Level number: $levelNumber")
        val viewModelFactory =
            GameViewModelFactory((requireActivity().application as App), levelNumber)
        // Scoped to this fragment, so each page keeps its own view model for its own level.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(TasksGridViewModel::class.java)

        // binds the view model to the layout variable with id 1
        binding.setVariable(BR.viewModel, viewModel)

        // The adapter reports only the task number; the level comes from this page.
        adapter = TaskGridAdapter {
            onTaskClicked(levelNumber, it)
        }
        // With no item animator, replacing placeholders with loaded tasks shows no change
        // animations.
        binding.recyclerView.itemAnimator = null
        // The column count of four must match the span count given to the spacing decoration
        // below.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)

        val spacing = resources.getDimensionPixelOffset(R.dimen.spacing_regular)

        binding.recyclerView.addItemDecoration(
            GridSpacingDecoration(4, spacing, true)
        )

        // Placeholders go in before the adapter is attached, so the grid first draws 16 empty
        // cells until the observer in onStart delivers the tasks.
        adapter.submitItems(createPlaceholderItems())
        binding.recyclerView.adapter = adapter
    }
}
