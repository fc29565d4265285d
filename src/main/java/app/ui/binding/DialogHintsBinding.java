/*
 * Abstract data-binding class for the dialog_hints layout. It holds references to the title,
 * message and counter texts, three hint buttons and a constraint barrier, plus a
 * HintDialogViewModel variable. Instances come from the static inflate methods, which go through
 * ViewDataBinding.inflateInternal with either the default or a given binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.quamelio.projectr.R;
import com.quamelio.projectr.task.widget.HintButtonView;
import task.viewmodel.HintDialogViewModel;

public abstract class DialogHintsBinding extends ViewDataBinding {

    public final Barrier barrier;
    public final MaterialTextView counterText;
    public final HintButtonView hintButtonOne;
    public final HintButtonView hintButtonThree;
    public final HintButtonView hintButtonTwo;
    public final TextView messageText;
    public final AppCompatTextView titleText;

    protected HintDialogViewModel viewModel;


    /**
     * The parameter order differs from the field declaration order, so subclasses must pass views
     * in this parameter order, not in field order.
     */
    protected DialogHintsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 HintButtonView hintButtonOne, AppCompatTextView titleText,
                                 TextView messageText, HintButtonView hintButtonTwo,
                                 HintButtonView hintButtonThree, MaterialTextView counterText,
                                 Barrier barrier) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hintButtonOne = hintButtonOne;
        this.titleText = titleText;
        this.messageText = messageText;
        this.hintButtonTwo = hintButtonTwo;
        this.hintButtonThree = hintButtonThree;
        this.counterText = counterText;
        this.barrier = barrier;
    }



    /**
     * Convenience overload that passes DataBindingUtil's default component to the two-argument
     * form.
     */
    public static DialogHintsBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static DialogHintsBinding inflate(final LayoutInflater inflater, final Object component) {
        // Inflates without a parent view and without attaching, so the returned root stays
        // detached until the caller places it.
        return (DialogHintsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_hints, null, false, component);
    }

}
