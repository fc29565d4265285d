/*
 * Shows a list of level states in a RecyclerView and picks one of three layouts for each item by
 * its state type. Available levels are bound through LevelViewHolder, which carries the level
 * click callback. Locked levels get a plain spacer holder, and empty levels get a holder wired to
 * the full-version callback. submitItems swaps in a new list and lets DiffUtil notify only the
 * positions that changed.
 */
package com.quamelio.projectr.menu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quamelio.projectr.R
import app.levels.state.AvailableLevel
import app.levels.state.EmptyLevel
import app.levels.state.LevelState
import app.levels.state.LockedLevel

class LevelAdapter(
    private val onItemClick: (Int) -> Unit,
    private val onFullVersionClick: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

        private const val TYPE_AVAILABLE = 0

        private const val TYPE_LOCKED = 1

        private const val TYPE_FULL_VERSION = 2
    }

    private val items = mutableListOf<LevelState>()

    fun submitItems(items: List<LevelState>) {
        // calculateDiff runs synchronously and reads the current list, so the diff is taken before
        // the list is cleared. Dispatching after the swap keeps getItemCount consistent with the
        // notified changes.
        val diffResult = DiffUtil.calculateDiff(LevelDiffCallback(this.items, items))
        this.items.clear()
        this.items.addAll(items)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Any LevelState subtype other than these three throws here.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is AvailableLevel -> TYPE_AVAILABLE
        is LockedLevel -> TYPE_LOCKED
        is EmptyLevel -> TYPE_FULL_VERSION
        else -> throw IllegalArgumentException("Unknown data type ${items[position]}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = when (viewType) {
            TYPE_AVAILABLE -> R.layout.level_item
            TYPE_LOCKED -> R.layout.item_locked_level
            TYPE_FULL_VERSION -> R.layout.item_promo_level
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }

        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)

        return when (viewType) {
            TYPE_AVAILABLE -> LevelViewHolder(view, onItemClick)

            TYPE_LOCKED -> SpacerViewHolder(view)

            TYPE_FULL_VERSION -> BackgroundViewHolder(view, onFullVersionClick)

            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // NO_POSITION is -1, so this guard stops a negative index from reaching the list.
        if (position == RecyclerView.NO_POSITION) return
        // Only available levels need per-item data. Spacer and promo holders are fully set up when
        // they are created.
        when (holder) {
            is LevelViewHolder -> {
                // The cast holds because a LevelViewHolder is created only for TYPE_AVAILABLE,
                // which comes only from AvailableLevel.
                val level = items[position] as AvailableLevel
                holder.bindLevel(level)
            }
        }
    }
}
