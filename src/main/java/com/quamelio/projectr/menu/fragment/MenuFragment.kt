/*
 * Shows the level-selection grid. onViewCreated builds the view model and attaches a two-column
 * LevelAdapter. It then collects the level flow for the view's lifetime, and each emission
 * replaces the adapter items and scrolls to the last opened level. Clicking an available level
 * records it as last opened and navigates to its task grid, while clicking the promo item starts
 * the full-version purchase. preferences and purchaseHelper are lateinit, so they must be assigned
 * before the first emission and the first promo click, or access throws.
 */
package com.quamelio.projectr.menu.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.quamelio.projectr.BR
import com.quamelio.projectr.application.App
import com.quamelio.projectr.base.BaseFragment
import app.ui.binding.FragmentLevelSelectorBinding
import com.quamelio.projectr.menu.adapter.LevelAdapter
import com.quamelio.projectr.menu.viewmodel.TasksViewModel
import com.quamelio.projectr.menu.viewmodel.TasksViewModelFactory
import app.data.prefs.AppPreferences
import app.dialog.TaskLevelMapper
import app.billing.BillingManager
import app.billing.Sku
import app.insets.InsetType
import app.insets.WindowInsetsKt
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.max

class MenuFragment : BaseFragment() {

    lateinit var purchaseHelper: BillingManager

    lateinit var preferences: AppPreferences

    private lateinit var binding: FragmentLevelSelectorBinding

    private lateinit var viewModel: TasksViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // onViewCreated reads this binding, so it has to be inflated here first.
        binding = FragmentLevelSelectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(
            this,
            TasksViewModelFactory((requireActivity().application) as App)
        )[TasksViewModel::class.java]

        // These function references route item clicks back to this fragment.
        val adapter = LevelAdapter(::onLevelClicked, ::onPromoItemClicked)

        val recyclerView = binding.levelsRecyclerView

        // Apply insets to top and bottom
        WindowInsetsKt.addWindowInsetsPadding(recyclerView, InsetType.Top, InsetType.Bottom)
        // With no item animator, the changes dispatched by DiffUtil are applied without animation.
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)

        // Tying collection to viewLifecycleOwner stops it when the view is destroyed, so the
        // binding and adapter used inside always belong to a live view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadTasks().collect { levels ->
                Timber.d("Levels loaded ${levels.size}")

                adapter.submitItems(levels)

                // A negative stored value is clamped, so -1 becomes 0. This scroll runs again on
                // every emission, not just the first.
                val position = max(0, preferences.lastOpenedLevel)
                binding.levelsRecyclerView.scrollToPosition(TaskLevelMapper.mapToPosition(position))
            }
        }

        // Binding variable id 1 holds the view model
        binding.setVariable(BR.viewModel, viewModel)
    }

    private fun onLevelClicked(level: Int) {
        Timber.d("onLevelClicked($level)")

        // The level is saved before navigating, so returning to this screen scrolls back to it.
        preferences.lastOpenedLevel = level

        // The clicked level is passed as the navigation argument to the task grid.
        findNavController().navigate(MenuFragmentDirections.Companion(null).actionToTasksGrid(level))
    }

    private fun onPromoItemClicked() {
        Timber.d("onPromoItemClicked()")

        // Launch purchase flow
        activity?.let {
            purchaseHelper.launchPurchaseFlow(it, Sku.FullVersion.INSTANCE)
        }
    }

    override fun getScreenName(): String = "LevelsFragment"
}
