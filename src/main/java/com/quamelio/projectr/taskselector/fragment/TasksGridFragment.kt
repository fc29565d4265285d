/*
 * Shows the levels as a horizontal ViewPager2. Each list the repository emits is reduced to a
 * count of AvailableLevel entries, and the pager is rebuilt with a new adapter of that size. After
 * each rebuild, the pager returns to the last remembered page, or else to the page mapped from the
 * navigation argument's level. Page changes report their level to the injected CoinCounters.
 */
package com.quamelio.projectr.taskselector.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.dialog.CoinCounters
import app.dialog.TaskLevelMapper
import app.levels.state.AvailableLevel
import app.task.repository.TasksRepository
import app.ui.binding.FragmentSimpleViewPagerBinding
import com.quamelio.projectr.base.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class TasksGridFragment : BaseFragment() {

    private lateinit var binding: FragmentSimpleViewPagerBinding
    private val navArgs by navArgs<TasksGridFragmentArgs>()
    /**
     * Stays null until some page other than 0 is selected, and it outlives adapter rebuilds. For
     * example, if the user is on page 3 and the repository emits again, the pager goes back to
     * page 3.
     */
    private var selectedPage: Int? = null
    /**
     * Kept so that the next setupPager call can unregister it.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null


    @Inject
    lateinit var currentTaskStateManager: CoinCounters

    @Inject
    lateinit var repository: TasksRepository

    private fun setupPager(levelCount: Int) {
        binding.viewPager.apply {
            adapter = TasksPagerAdapter(this@TasksGridFragment, levelCount)
        }
        // Only the callback of the latest setup stays registered.
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Remembers the shown page, but never page 0, which a replaced adapter reports.
                position
                    .takeIf { it != 0 }
                    ?.let { selectedPage = it }
                // The toolbar's level number always follows the visible page.
                currentTaskStateManager.setLevel(TaskLevelMapper.levelForPage(position))
            }
        }.also { pageChangeCallback = it })
        // Posted so the page jump runs after this setup has returned and the new adapter is in
        // place. The jump is instant, with no scroll animation.
        binding.viewPager.post {
            val page = selectedPage ?: TaskLevelMapper.pageForLevel(navArgs.levelNumber)
            binding.viewPager.setCurrentItem(page, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSimpleViewPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewPager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
        }

        // Collection is tied to the view's lifecycle, so it stops when the view is destroyed and
        // restarts with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            repository
                .getListOfLevels()
                .collect { levelList ->
                    val levelCount = levelList.filterIsInstance<AvailableLevel>().size
                    setupPager(levelCount)
                }
        }

    }

    override fun getScreenName(): String = "TasksGridFragment"
}
