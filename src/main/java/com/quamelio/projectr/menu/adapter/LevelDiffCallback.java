/*
 * Compares two snapshots of level states for DiffUtil, which reads both sizes and then calls the
 * two per-position checks to work out list updates. Both checks use the same null-safe equality,
 * so an item only counts as the same when its whole value is equal, and an edited item shows as a
 * removal plus an insertion rather than an in-place change.
 */
package com.quamelio.projectr.menu.adapter;

import androidx.recyclerview.widget.DiffUtil;

import app.levels.state.LevelState;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class LevelDiffCallback extends DiffUtil.Callback {
    private final List<LevelState> oldItems;
    private final List<LevelState> newItems;

    public LevelDiffCallback(List<? extends LevelState> oldItems, List<? extends LevelState> newItems) {
        super();
        // The casts only drop the wildcard; the lists are kept, not copied, so changing them
        // during a diff changes its result.
        this.oldItems = (List<LevelState>) oldItems;
        this.newItems = (List<LevelState>) newItems;
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return Intrinsics.areEqual(this.oldItems.get(oldItemPosition), this.newItems.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Intrinsics.areEqual(this.oldItems.get(oldItemPosition), this.newItems.get(newItemPosition));
    }
}
