/*
 * Backs fragment_level_selector with its RecyclerView and takes a TasksViewModel as its one
 * variable. It registers no observable fields and executeBindings copies nothing into views, so no
 * binding is ever pending and invalidating only requests a rebind that has no work.
 */
package app.puzzle.core.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.quamelio.projectr.BR;
import com.quamelio.projectr.R;
import com.quamelio.projectr.menu.viewmodel.TasksViewModel;

import app.ui.binding.FragmentLevelSelectorBinding;

/**
 * Binding for the level list. It watches no observable fields; slot 0 is the root, slot 1 the
 * RecyclerView.
 */
public class FragmentLevelSelectorBindingImpl extends FragmentLevelSelectorBinding {
    /**
     * Lets mapBindings put the RecyclerView at slot 1 by its id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.levels_recycler_view, 1);
    }

    private TasksViewModel viewModel;

    public FragmentLevelSelectorBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentLevelSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            // Stored without touching any view or requesting a rebind.
            this.viewModel = (TasksViewModel) variable;
            return true;
        }
        // Any other id gives false, telling the caller this layout lacks that variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
