/*
 * Concrete binding for the tasks grid page. It locates the root FrameLayout and the RecyclerView,
 * but binds no data, observes no fields and ignores the view model it is given.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamelio.projectr.R;

import app.viewmodel.gold.TasksGridViewModel;

public class TasksGridPageBindingImpl extends TasksGridPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout frameLayout;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has no binding expression, so it is found by id and placed at slot 1;
        // slot 0 holds the root.
        sViewsWithIds.put(R.id.list_of_tasks_recycler_view, 1);
    }

    public TasksGridPageBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TasksGridPageBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts the view model for variable id 1 but stores nothing, so setVariable returns true
     * with no later effect on the views.
     */
    public void setViewModel(@Nullable TasksGridViewModel ViewModel) {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = false;
        if (1 == variableId) {
            result = true;
            setViewModel((TasksGridViewModel) variable);
        }
        return result;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {

        // Only takes and zeroes the dirty flags. hasPendingBindings then returns false until the
        // next invalidateAll sets 0x2 again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
