/*
 * Holds the RecyclerView that every binding of the level-list layout shares. It inflates that
 * layout through the data binding runtime, which returns the concrete binding its mapper chooses.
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

/**
 * Binding base for fragment_level_selector: the list of levels.
 */
public abstract class FragmentLevelSelectorBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView levelsRecyclerView;

    /**
     * localFieldCount tells the base how many observable slots to allocate;
     * FragmentLevelSelectorBindingImpl passes 0.
     */
    protected FragmentLevelSelectorBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView levelsRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.levelsRecyclerView = levelsRecyclerView;
    }

    @NonNull
    public static FragmentLevelSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the cast needs the mapper to return a subclass for this
        // layout.
        return (FragmentLevelSelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_level_selector, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
