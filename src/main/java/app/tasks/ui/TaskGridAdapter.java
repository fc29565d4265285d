/*
 * RecyclerView adapter for the task grid. submitItems diffs the new list against its own copy,
 * replaces the copy and dispatches the resulting updates; each row is a TaskViewHolder that
 * reports the tapped task number through onItemClick.
 */
package app.tasks.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import com.quamelio.projectr.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class TaskGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<TaskGridItem> items;
    private final Function1<Integer, Unit> onItemClick;

    public TaskGridAdapter(Function1<? super Integer, Unit> onItemClick) {
        this.onItemClick = (Function1<Integer, Unit>) onItemClick;
        this.items = new ArrayList<>();
    }

    public final void submitItems(final List<TaskGridItem> items) {
        // The diff must be computed before clearing, because the callback holds this.items by
        // reference; clearing first would make the old list empty and report every row as
        // inserted.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new TaskDiffCallback(this.items, items));
        this.items.clear();
        this.items.addAll(items);
        // Dispatched after the list is replaced so that getItemCount matches the notifications.
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_grid, parent, false);
        Function1<Integer, Unit> onItemClick = this.onItemClick;
        return new TaskViewHolder(view, onItemClick);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips NO_POSITION (-1) so items is never indexed with it.
        if (position != RecyclerView.NO_POSITION) {
            ((TaskViewHolder) holder).bind(this.items.get(position));
        }

    }
}
