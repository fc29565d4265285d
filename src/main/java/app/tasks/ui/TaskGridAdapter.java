package app.tasks.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f_2;

import com.quamelio.projectr.R;

import i.t;
import i.z.c.l;

import java.util.ArrayList;
import java.util.List;

public final class TaskGridAdapter extends RecyclerView.g_2<RecyclerView.d0> {
    private final List<TaskGridItem> items;
    private final l<Integer, t> onItemClick;

    public TaskGridAdapter(l<? super Integer, t> onItemClick) {
        this.onItemClick = (l<Integer, t>) onItemClick;
        this.items = new ArrayList<>();
    }

    public final void submitItems(final List<TaskGridItem> items) {
        // The diff must run before items is cleared, because TaskDiffCallback holds this.items by
        // reference as its old list.
        f_2.c diffResult = f_2.a(new TaskDiffCallback(this.items, items));
        this.items.clear();
        this.items.addAll(items);
        // Dispatching after the swap means the new items are already in place when the updates are
        // applied.
        diffResult.a(this);
    }

    @Override
    public int b() {
        return this.items.size();
    }

    @Override
    public RecyclerView.d0 b(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // attachToRoot is false because the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_grid, parent, false);
        l<Integer, t> onItemClick = this.onItemClick;
        return new TaskViewHolder(view, onItemClick);
    }

    @Override
    public void b(RecyclerView.d0 holder, int position) {
        // Skips -1 (RecyclerView.NO_POSITION). In that case the holder keeps the item it was last
        // bound to.
        if (position != -1) {
            ((TaskViewHolder) holder).bind(this.items.get(position));
        }

    }
}
