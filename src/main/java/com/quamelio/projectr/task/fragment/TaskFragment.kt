/*
 * Shows one level's tasks in a ViewPager2, one TaskPageFragment per task, starting at the task
 * given in the arguments. Page changes report the 1-based task number to coinCounters.
 * followInstruction turns a hint result into a page move or a navigation.
 */
package com.quamelio.projectr.task.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.dialog.CoinCounters
import app.hint.model.HintReveal
import app.ui.binding.FragmentSimpleViewPagerBinding
import com.quamelio.projectr.R
import com.quamelio.projectr.base.BaseFragment

/**
 * The pages of one level's tasks, opened at the tapped task.
 */
class TaskFragment : BaseFragment() {

    /**
     * Set through TaskFragmentMembersInjector; it must be assigned before a page is selected, or
     * the lateinit access throws.
     */
    lateinit var coinCounters: CoinCounters

    private lateinit var binding: FragmentSimpleViewPagerBinding

    /**
     * Read from the arguments on each use; a missing key yields 0.
     */
    private val level get() = requireArguments().getInt("level")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSimpleViewPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = TASKS_PER_LEVEL

            // Pages are 0-based and tasks 1-based: page 0 shows task 1, and page 15 shows task 16.
            override fun createFragment(position: Int) = TaskPageFragment.newInstance(level, position + 1)
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                coinCounters.setTask(position + 1)
            }
        })
        // Runs only on first creation: task 5 opens page 4 without animation, and after recreation
        // the pager keeps its restored page.
        if (savedInstanceState == null) {
            binding.viewPager.setCurrentItem(requireArguments().getInt("task") - 1, false)
        }
    }

    fun followInstruction(reveal: HintReveal) {
        // RevealWord selects page amount - 1; RevealLetters and ShowLength open the grid for level
        // amount; HintHidden returns to menuFragment and keeps it on the stack.
        when (reveal) {
            is HintReveal.RevealWord -> binding.viewPager.currentItem = reveal.amount - 1
            is HintReveal.RevealLetters -> openTasksGrid(reveal.amount)
            is HintReveal.ShowLength -> openTasksGrid(reveal.amount)
            is HintReveal.HintHidden -> findNavController().popBackStack(R.id.menuFragment, false)
        }
    }

    private fun openTasksGrid(level: Int) {
        findNavController().navigate(R.id.action_taskFragment_to_tasksGridFragment, bundleOf("levelNumber" to level))
    }

    override fun getScreenName(): String = "TaskPagerFragment"

    companion object {
        private const val TASKS_PER_LEVEL = 16
    }
}
