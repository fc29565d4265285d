/*
 * Backs fragment_simple_view_pager with its ViewPager2. With no variables and no observed fields,
 * executeBindings has nothing to copy, no binding is ever pending, and invalidating only requests
 * an empty rebind.
 */
package app.puzzle.core.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.quamelio.projectr.R;

import app.ui.binding.FragmentSimpleViewPagerBinding;

/**
 * Binding for a full-size pager. It watches no observable fields; slot 0 is the root, slot 1 the
 * ViewPager2. It has no variables.
 */
public class FragmentSimpleViewPagerBindingImpl extends FragmentSimpleViewPagerBinding {
    /**
     * Lets mapBindings put the ViewPager2 at slot 1 by its id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_pager, 1);
    }

    public FragmentSimpleViewPagerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentSimpleViewPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed.
        super(bindingComponent, root, 0, (ViewPager2) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id gives false, since the layout declares no variables.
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
