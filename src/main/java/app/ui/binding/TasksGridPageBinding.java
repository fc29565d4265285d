/*
 * Abstract binding for the tasks grid page layout; it exposes the layout's RecyclerView as a final
 * field filled by the subclass constructor. The two-argument inflate passes the default binding
 * component. The deprecated overload inflates R.layout.fragment_tasks_grid_page with the given
 * component and casts the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamelio.projectr.R;

public abstract class TasksGridPageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected TasksGridPageBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static TasksGridPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TasksGridPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast succeeds only if the binding created for this layout extends
        // TasksGridPageBinding.
        return (TasksGridPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tasks_grid_page, root, attachToRoot, bindingComponent);
    }
}
