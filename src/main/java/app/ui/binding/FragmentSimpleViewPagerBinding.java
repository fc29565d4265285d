/*
 * Holds the ViewPager2 that every binding of the single-pager layout shares. It inflates that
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
import androidx.viewpager2.widget.ViewPager2;

import com.quamelio.projectr.R;

/**
 * Binding base for fragment_simple_view_pager: one full-size ViewPager2.
 */
public abstract class FragmentSimpleViewPagerBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * localFieldCount sets the base's observable slot count; FragmentSimpleViewPagerBindingImpl
     * passes 0.
     */
    protected FragmentSimpleViewPagerBinding(Object bindingComponent, View root, int localFieldCount, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentSimpleViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the cast needs the mapper to return a subclass for this
        // layout.
        return (FragmentSimpleViewPagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_simple_view_pager, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
