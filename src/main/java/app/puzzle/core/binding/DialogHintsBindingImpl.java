/*
 * Keeps the hints dialog in step with a HintDialogViewModel. The constructor finds the views and
 * installs the click listeners. setViewModel, or a change in any watched field, marks the binding
 * dirty and asks for a rebind. executeBindings then re-registers the eleven fields and copies
 * their values into the three HintButtonViews and the message text. The dirty flag is the state
 * these paths share, and it is changed only under the binding's own lock.
 */
package app.puzzle.core.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.google.android.material.textview.MaterialTextView;
import com.quamelio.projectr.BR;
import com.quamelio.projectr.R;
import com.quamelio.projectr.task.widget.HintButtonView;

import app.binding2.HintButtonBindingsKt;
import app.ui.binding.DialogHintsBinding;
import task.viewmodel.HintDialogViewModel;

/**
 * Binds HintDialogViewModel to the hints dialog: each button's price, payable, opened and revealed
 * text, the message and its colour, and the buttons' clicks. Slot 0 is the root, slots 1 to 4 the
 * tagged views, 5 to 7 the id-mapped ones. Any change of the eleven watched fields rebinds all.
 */
public class DialogHintsBindingImpl extends DialogHintsBinding {
    /**
     * Lets mapBindings put the title text, counter text and barrier at slots 5, 6 and 7 by their
     * ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.counter_text, 6);
        sViewsWithIds.put(R.id.barrier, 7);
    }

    /**
     * Starts true so that the first executeBindings is owed; every access is guarded by
     * synchronized (this).
     */
    private boolean dirty = true;

    public DialogHintsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DialogHintsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eleven local field slots, matching by index the eleven ObservableFields that
        // executeBindings registers.
        super(bindingComponent, root, 11,
                (HintButtonView) bindings[1],
                (AppCompatTextView) bindings[5],
                (TextView) bindings[4],
                (HintButtonView) bindings[2],
                (HintButtonView) bindings[3],
                (MaterialTextView) bindings[6],
                (Barrier) bindings[7]);
        ((View) bindings[0]).setTag(null);
        this.hintButtonOne.setTag(null);
        this.hintButtonTwo.setTag(null);
        this.hintButtonThree.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Each listener reads the viewModel field at click time, so a later setViewModel takes
        // effect without re-registering, and a click with no view model set does nothing.
        this.hintButtonOne.setOnClickListener(view -> {
            if (viewModel != null) viewModel.showWordLength();
        });
        this.hintButtonTwo.setOnClickListener(view -> {
            if (viewModel != null) viewModel.openSomeLetters();
        });
        this.hintButtonThree.setOnClickListener(view -> {
            if (viewModel != null) viewModel.openWord();
        });
        invalidateAll();
    }

    public void setViewModel(@Nullable HintDialogViewModel viewModel) {
        this.viewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((HintDialogViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        // Which field changed is ignored; returning true makes the base class request a rebind,
        // and that rebind rereads all eleven fields.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the fields are read, so a change that arrives mid-bind sets it again
            // and is not lost.
            dirty = false;
        }
        HintDialogViewModel viewModel = this.viewModel;
        // With no view model, eleven nulls unregister every slot; otherwise slot i watches element
        // i, so slot 10 watches the message resource.
        ObservableField<?>[] fields = viewModel == null ? new ObservableField<?>[11] : new ObservableField<?>[]{
                viewModel.getCanShowWordLength(), viewModel.getCanOpenSomeLetters(), viewModel.getCanOpenWord(),
                viewModel.getWordLengthText(), viewModel.getSomeLettersText(), viewModel.getWordText(),
                viewModel.getWordLengthOpened(), viewModel.getSomeLettersOpened(), viewModel.getWordOpened(),
                viewModel.getHintTextColor(), viewModel.getHintMessageRes()};
        for (int i = 0; i < fields.length; i++) {
            updateRegistration(i, fields[i]);
        }
        // Without a view model, the views keep whatever they last showed.
        if (viewModel == null) {
            return;
        }
        // Labels are plain strings, not registered fields, so changing a label alone starts no
        // rebind.
        bindButton(this.hintButtonOne, viewModel.getWordLengthLabel(), viewModel.getCanShowWordLength(),
                viewModel.getWordLengthText(), viewModel.getWordLengthOpened());
        bindButton(this.hintButtonTwo, viewModel.getSomeLettersLabel(), viewModel.getCanOpenSomeLetters(),
                viewModel.getSomeLettersText(), viewModel.getSomeLettersOpened());
        bindButton(this.hintButtonThree, viewModel.getWordLabel(), viewModel.getCanOpenWord(),
                viewModel.getWordText(), viewModel.getWordOpened());
        this.messageText.setTextColor(safeUnbox(viewModel.getHintTextColor().get()));
        this.messageText.setText(safeUnbox(viewModel.getHintMessageRes().get()));
    }

    /**
     * Sends one hint's price, payable flag, text and used flag to its button; a null Boolean
     * unboxes to false.
     */
    private static void bindButton(HintButtonView button, String price, ObservableField<Boolean> payable,
                                   ObservableField<String> text, ObservableField<Boolean> used) {
        HintButtonBindingsKt.bindPrice(button, price);
        HintButtonBindingsKt.bindPayable(button, safeUnbox(payable.get()));
        HintButtonBindingsKt.bindText(button, text.get());
        HintButtonBindingsKt.bindUsed(button, safeUnbox(used.get()));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }
}
