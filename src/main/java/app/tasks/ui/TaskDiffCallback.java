/*
 * Tells DiffUtil how two snapshots of grid items differ: identity by level and task number,
 * contents by full equality.
 */
package app.tasks.ui;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

final class TaskDiffCallback extends DiffUtil.Callback {

    /**
     * Held by reference; the adapter passes its own backing list here, so that list must stay
     * unchanged until calculateDiff returns.
     */
    private final List<TaskGridItem> oldItems;
    private final List<TaskGridItem> newItems;


    public TaskDiffCallback(List<TaskGridItem> oldItems, List<TaskGridItem> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(this.oldItems.get(oldItemPosition), this.newItems.get(newItemPosition));
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }

    /**
     * Items with the same level and task are one slot even if preview or solved flag changed;
     * areContentsTheSame then decides on a rebind, so (1,3,img,false) against (1,3,img,true) is
     * reported as a change, not a removal plus an insertion.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        boolean sameItem;
        if (this.oldItems.get(oldItemPosition).getLevel() == this.newItems.get(newItemPosition).getLevel()
                && this.oldItems.get(oldItemPosition).getTask() == this.newItems.get(newItemPosition).getTask()) {
            sameItem = true;
        } else {
            sameItem = false;
        }

        return sameItem;
    }
}
