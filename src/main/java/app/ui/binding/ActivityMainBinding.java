/*
 * Abstract data-binding class for the activity_main layout. It exposes the layout's ad banner,
 * confetti view, content frame, root constraint layout and toolbar as final fields, plus a
 * MenuViewModel variable. Subclasses supply the binding logic, and the static inflate methods
 * build an instance through ViewDataBinding.inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.quamelio.projectr.R;
import com.quamelio.projectr.menu.viewmodel.MenuViewModel;
import com.quamelio.projectr.menu.widget.GameToolbar;

import nl.dionsegijn.konfetti.KonfettiView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final AdView adView;
    public final KonfettiView confettiView;
    public final FrameLayout contentFrame;
    public final ConstraintLayout rootLayout;
    public final GameToolbar toolbar;

    protected MenuViewModel viewModel;

    /**
     * Only stores view references; _localFieldCount tells the base class how many observables a
     * subclass may register.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, AdView adView, KonfettiView confettiView, ConstraintLayout rootLayout, GameToolbar toolbar, FrameLayout contentFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.confettiView = confettiView;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.contentFrame = contentFrame;
    }

    public static ActivityMainBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding inflate(final LayoutInflater inflater, final Object component) {
        // Inflates with no parent and attachToParent false, so the returned root has no parent
        // until the caller adds it.
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }
}
