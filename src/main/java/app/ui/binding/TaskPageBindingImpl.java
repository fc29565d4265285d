/*
 * Binds a TaskViewModel to the task page layout. Observed fields and LiveData from the view model
 * set the icon and help images, the answer EditText's text and editor listener, which controls are
 * enabled and clickable, and whether the skip button is shown. Changes arrive through
 * onFieldChange or setViewModel, which only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose bits are set. Clicks on three views reach onItemClick with a source id, which forwards to
 * the view model when one is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.card.MaterialCardView;
import com.quamelio.projectr.R;

import app.binding2.EditTextBindingsKt;
import app.binding2.ImageViewBindingsKt;
import task.viewmodel.TaskViewModel;
import app.ui.click.ItemClickListener;

public class TaskPageBindingImpl extends TaskPageBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout constraintLayout;
    @NonNull
    private final View.OnClickListener completeClickListener;
    @NonNull
    private final View.OnClickListener backClickListener;
    @NonNull
    private final View.OnClickListener skipClickListener;
    /**
     * Pending-work bits: 0x1 icon resource, 0x2 question text, 0x4 and 0x10 the two getHelpVisible
     * registrations, 0x8 answer, 0x20 clear-visibility flag, 0x40 a new view model, 0x80
     * invalidate all. Bits 0x100 to 0x800 record derived choices and are set only on the local
     * copy inside executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // The barrier and guideline have no binding expressions, so they are found by id and
        // placed at slots 8 and 9 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_panel_barrier, 8);
        sViewsWithIds.put(R.id.bottom_guideline, 9);
    }

    public TaskPageBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: indices 0 to 7 hold the layout's bound views and 8 and 9 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TaskPageBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // localFieldCount 6 reserves one observer slot for each registration id 0 to 5 used in
        // executeBindings.
        super(bindingComponent, root, 6
                , (Guideline) bindings[9]
                , (Barrier) bindings[8]
                , (MaterialCardView) bindings[6]
                , (MaterialCardView) bindings[2]
                , (EditText) bindings[4]
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[1]
        );
        // Clears the tags that were used to locate these views in the layout, so none remain on
        // the views.
        this.completeButton.setTag(null);
        this.backButton.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.answerEditText.setTag(null);
        this.hintButton.setTag(null);
        this.iconImage.setTag(null);
        this.skipButton.setTag(null);
        this.helpImage.setTag(null);
        setRootTag(root);
        // Source ids 1, 2 and 3 choose the branch in onItemClick: the back button shows the hint
        // dialog, the skip button clears the answer and the complete button checks it.
        this.completeClickListener = new ItemClickListener(this, 3);
        this.backClickListener = new ItemClickListener(this, 1);
        this.skipClickListener = new ItemClickListener(this, 2);
        // Replaces the initial -1 with 0x80, so the first executeBindings refreshes every view.
        invalidateAll();
    }

    /**
     * Each onChange method maps one observed object to its dirty bit. Only fieldId 0, the id sent
     * when the whole value changes, marks the bit and returns true to request a rebind; any other
     * id is ignored.
     */
    private boolean onChangeViewModelCanEdit(ObservableField<Boolean> ViewModelCanEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDescription(MutableLiveData<String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIconRes(ObservableField<Integer> ViewModelIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsDone(ObservableField<Boolean> ViewModelIsDone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsVisible(ObservableField<Boolean> ViewModelIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * With no view model set, a click does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        boolean result = false;
        switch (sourceId) {
            case 1: {
                TaskViewModel TaskViewModel = this.viewModel;
                result = TaskViewModel != null;
                if (result) {
                    TaskViewModel.showHintDialog();
                }
                break;
            }
            case 2: {
                TaskViewModel TaskViewModel = this.viewModel;
                result = TaskViewModel != null;
                if (result) {
                    TaskViewModel.clearAnswer();
                }
                break;
            }
            case 3: {
                TaskViewModel TaskViewModel = this.viewModel;
                result = TaskViewModel != null;
                if (result) {
                    TaskViewModel.checkAnswer();
                }
                break;
            }
        }
    }

    /**
     * Sets 0x40, which every mask in executeBindings includes. A new view model therefore
     * refreshes all views and moves each registration to the new model's fields.
     * notifyPropertyChanged(1) informs listeners of variable id 1.
     */
    public void setViewModel(@Nullable TaskViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Only variable id 1, the view model, is accepted. Returning false for any other id tells the
     * caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = false;
        if (1 == variableId) {
            result = true;
            setViewModel((TaskViewModel) variable);
        }
        return result;
    }

    /**
     * localFieldId is the registration id given to updateRegistration or
     * updateLiveDataRegistration in executeBindings; for example, 3 is the answer LiveData.
     * Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelIconRes((ObservableField<Integer>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelIsDone((ObservableField<Boolean>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelDescription((MutableLiveData<String>) object, fieldId);
            }
            case 4: {
                return onChangeViewModelIsVisible((ObservableField<Boolean>) object, fieldId);
            }
            case 5: {
                return onChangeViewModelCanEdit((ObservableField<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during binding
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TaskViewModel viewModel = this.viewModel;
        int viewModelIconRes;
        MutableLiveData<String> viewModelTitle;
        MutableLiveData<String> viewModelDescription;
        boolean viewModelIsNotDone;
        int viewModelTaskImageRes;
        boolean viewModelCanEdit;
        TextView.OnEditorActionListener viewModelAnswerEditorActionListener;

        // Example: if only the clear-visibility field fired, dirtyFlags is 0x20. It passes 0xff
        // and 0xe4 but none of 0xc1, 0xc2, 0xc8, 0xd0 or 0xc0, so only the skip button's
        // visibility is recomputed and applied.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<Integer> iconRes;
                if (viewModel != null) {
                    iconRes = viewModel.getHelpIcon();
                } else {
                    iconRes = null;
                }
                // Registering with the same id replaces the previously observed object, so
                // switching view models stops listening to the old field; a null field just
                // removes the registration.
                updateRegistration(0, iconRes);
                // safeUnbox turns a missing value into 0, so a null view model or an empty field
                // gives resource 0.
                viewModelIconRes = safeUnbox(iconRes != null ? iconRes.get() : null);
            } else {
                viewModelIconRes = 0;
            }
            // The question text LiveData is registered here and later set as the EditText's text.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getQuestionText();
                } else {
                    viewModelTitle = null;
                }
                updateLiveDataRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    String viewModelTitleValue = viewModelTitle.getValue();
                }
            } else {
                viewModelTitle = null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    viewModelDescription = viewModel.getAnswer();
                } else {
                    viewModelDescription = null;
                }
                updateLiveDataRegistration(3, viewModelDescription);
                if (viewModelDescription != null) {
                    String viewModelDescriptionValue = viewModelDescription.getValue();
                }
            } else {
                viewModelDescription = null;
            }
            // Registration 4 watches getHelpVisible. For example, help visible true gives false
            // here, so the three click views lose focusability and clicks, and the answer, hint
            // and icon views are disabled; a null value counts as false, which enables them.
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<Boolean> isDone;
                if (viewModel != null) {
                    isDone = viewModel.getHelpVisible();
                } else {
                    isDone = null;
                }
                updateRegistration(4, isDone);
                viewModelIsNotDone = safeUnbox(Boolean.valueOf(!safeUnbox(isDone != null ? isDone.get() : null)));
            } else {
                viewModelIsNotDone = false;
            }
            // The task image and the editor action listener are not observed, so they are read
            // only for a new view model or a full invalidation.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                viewModelTaskImageRes = viewModel.getTaskImageRes();
                viewModelAnswerEditorActionListener = viewModel.getEditorActionListener();
            } else {
                viewModelAnswerEditorActionListener = null;
                viewModelTaskImageRes = 0;
            }
            // The clear flag is read again when either it or registration 2 changed, because both
            // feed the skip-button decision. Bit 0x200 or 0x100 records whether the flag was true.
            long canEditDirtyFlags = dirtyFlags & 0xe4L;
            if (canEditDirtyFlags != 0) {
                ObservableField<Boolean> canEdit;
                if (viewModel != null) {
                    canEdit = viewModel.getAnswerClearVisibility();
                } else {
                    canEdit = null;
                }
                updateRegistration(5, canEdit);
                viewModelCanEdit = safeUnbox(canEdit != null ? canEdit.get() : null);
                if (canEditDirtyFlags != 0) {
                    if (viewModelCanEdit) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                viewModelCanEdit = false;
            }
        } else {
            viewModelTitle = null;
            viewModelDescription = null;
            viewModelAnswerEditorActionListener = null;
            viewModelIconRes = 0;
            viewModelIsNotDone = false;
            viewModelTaskImageRes = 0;
            viewModelCanEdit = false;
        }

        // the skip button is shown only while the answer can be edited and the task is not done
        boolean skipButtonShown;
        // getHelpVisible is read and registered under id 2 only when the clear flag was true in
        // this pass.
        if ((dirtyFlags & 0x200L) != 0) {
            ObservableField<Boolean> isDone;
            if (viewModel != null) {
                isDone = viewModel.getHelpVisible();
            } else {
                isDone = null;
            }
            updateRegistration(2, isDone);
            skipButtonShown = !safeUnbox(isDone != null ? isDone.get() : null);
        } else {
            skipButtonShown = false;
        }
        // Example: clear flag true and help visible false give skipButtonShown true and VISIBLE. A
        // false clear flag gives GONE whatever the help flag holds.
        long canEditDirtyFlags = dirtyFlags & 0xe4L;
        int skipButtonVisibility;
        if (canEditDirtyFlags != 0) {
            if (!viewModelCanEdit) {
                skipButtonShown = false;
            }
            if (canEditDirtyFlags != 0) {
                dirtyFlags |= skipButtonShown ? 2048L : 1024L;
            }
            if (!skipButtonShown) {
                // GONE rather than INVISIBLE, so a hidden skip button takes up no space
                // in the layout.
                skipButtonVisibility = View.GONE;
            } else {
                skipButtonVisibility = View.VISIBLE;
            }
        } else {
            // The result is applied only when an 0xe4 bit is set, so this VISIBLE default never
            // reaches the view.
            skipButtonVisibility = View.VISIBLE;
        }

        // ViewBindingAdapter.setOnClick attaches the listener and sets clickable to the same flag,
        // so in the done state the listeners stay attached but the views do not accept clicks.
        if ((dirtyFlags & 0xd0L) != 0) {
            this.completeButton.setFocusable(viewModelIsNotDone);
            ViewBindingAdapter.setOnClick(this.completeButton, completeClickListener, viewModelIsNotDone);
            this.backButton.setFocusable(viewModelIsNotDone);
            ViewBindingAdapter.setOnClick(this.backButton, backClickListener, viewModelIsNotDone);
            this.answerEditText.setEnabled(viewModelIsNotDone);
            this.hintButton.setEnabled(viewModelIsNotDone);
            this.iconImage.setEnabled(viewModelIsNotDone);
            this.skipButton.setFocusable(viewModelIsNotDone);
            ViewBindingAdapter.setOnClick(this.skipButton, skipClickListener, viewModelIsNotDone);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            EditTextBindingsKt.bindOnEditorAction(this.answerEditText, viewModelAnswerEditorActionListener);
            ImageViewBindingsKt.bindImageResource(this.helpImage, viewModelTaskImageRes);
        }
        // The question text is bound one way here, while the answer LiveData below is bound two
        // way to the same EditText.
        if ((dirtyFlags & 0xc2L) != 0) {
            EditTextBindingsKt.bindText(this.answerEditText, viewModelTitle);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            EditTextBindingsKt.bindTextTwoWay(this.answerEditText, viewModelDescription);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            ImageViewBindingsKt.bindImageResource(this.iconImage, viewModelIconRes);
        }
        if ((dirtyFlags & 0xe4L) != 0) {
            this.skipButton.setVisibility(skipButtonVisibility);
        }
    }

    /**
     * Returns true until executeBindings zeroes the flags, including right after construction,
     * because invalidateAll sets 0x80.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the flags with 0x80 instead of OR-ing them in. Every mask includes 0x80, so the
     * next pass refreshes all views and registrations.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }
}
