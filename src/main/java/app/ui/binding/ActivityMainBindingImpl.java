/*
 * Concrete binding for activity_main that pushes six observable fields of MenuViewModel into the
 * toolbar and the ad banner. Each observable owns one dirty bit: levelNumber 1, volumeIcon 2, gold
 * 4, showIntro 8, taskNumber 16 and toolbarState 32. Bit 64 marks a new view model and bit 128 a
 * full invalidation. Change callbacks and setViewModel only set bits and request a rebind;
 * executeBindings later snapshots the bits, re-reads and re-registers each affected observable,
 * and updates only the views whose masks match. Every write to dirtyFlags after construction
 * happens inside synchronized(this).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.quamelio.projectr.R;
import com.quamelio.projectr.menu.viewmodel.MenuViewModel;
import com.quamelio.projectr.menu.widget.GameToolbar;
import com.quamelio.projectr.menu.widget.GameToolbarBindings;

import nl.dionsegijn.konfetti.KonfettiView;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Tells mapBindings which array slot receives the view with each id: R.id.foo goes to slot 3
     * and confetti_view to slot 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.foo, 3);
        sViewsWithIds.put(R.id.confetti_view, 4);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 128.
     */
    private long dirtyFlags = -1;


    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree into a five-slot array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is contentFrame 0, toolbar 1, adView 2, rootLayout 3 and confettiView 4; the
        // 6 is the number of observable fields this binding can register.
        super(bindingComponent, root, 6,
                (AdView) bindings[2],
                (KonfettiView) bindings[4],
                (ConstraintLayout) bindings[3],
                (GameToolbar) bindings[1],
                (FrameLayout) bindings[0]);
        // Clears the tags used to find these views during mapBindings. The root is tagged with
        // this binding so the binding can be found from its root view.
        this.adView.setTag(null);
        this.toolbar.setTag(null);
        this.contentFrame.setTag(null);
        setRootTag(root);
        // Schedules a first pass with bit 128, which matches every update mask, so every view is
        // bound once.
        invalidateAll();
    }

    /**
     * Listener for gold, local field 2. ObservableField reports its changes with field id 0, which
     * sets bit 4 and returns true to request a rebind; any other id returns false.
     */
    private boolean onChangeValue2(ObservableField<Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }


    /**
     * Same pattern for showIntro, local field 3, bit 8.
     */
    private boolean onChangeValue3(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }


    /**
     * Same pattern for levelNumber, local field 0, bit 1.
     */
    private boolean onChangeValue0(ObservableField<Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }


    /**
     * Same pattern for volumeIcon, local field 1, bit 2.
     */
    private boolean onChangeValue1(ObservableField<Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }


    /**
     * Same pattern for taskNumber, local field 4, bit 16.
     */
    private boolean onChangeValue4(ObservableField<Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }


    /**
     * Same pattern for toolbarState, local field 5, bit 32.
     */
    private boolean onChangeValue5(ObservableField<GameToolbar.ToolbarState> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }


    /**
     * Replacing the view model sets bit 64, which is in every update mask, so all six observables
     * are re-read and re-registered on the next pass. notifyPropertyChanged(1) informs property
     * callbacks registered on this binding.
     */
    public void setViewModel(MenuViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted; any other id leaves the binding unchanged and
        // returns false.
        if (1 == variableId) {
            setViewModel((MenuViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field id that updateRegistration assigned in executeBindings;
        // unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeValue0((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeValue1((ObservableField<Integer>) object, fieldId);
            case 2:
                return onChangeValue2((ObservableField<Integer>) object, fieldId);
            case 3:
                return onChangeValue3((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeValue4((ObservableField<Integer>) object, fieldId);
            case 5:
                return onChangeValue5((ObservableField<GameToolbar.ToolbarState>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock. A change that lands during this pass then
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MenuViewModel viewModel = this.viewModel;
        int levelNumberVariable = 0;
        ObservableField<Integer> viewModelLevelNumber = null;
        Integer viewModelLevelNumberViewModelGet = null;
        int volumeIconVariable = 0;
        ObservableField<Integer> viewModelVolumeIcon = null;
        Integer viewModelVolumeIconViewModelGet = null;
        int goldVariable = 0;
        ObservableField<Integer> viewModelGold = null;
        Integer viewModelGoldViewModelGet = null;
        int viewModelShowIntroViewModelGetViewVISIBLEViewGONE = 0;
        int taskNumberVariable = 0;
        ObservableField<Integer> viewModelTaskNumber = null;
        Integer viewModelTaskNumberViewModelGet = null;
        ObservableField<GameToolbar.ToolbarState> viewModelToolbarState = null;
        GameToolbar.ToolbarState toolbarStateVariable = null;
        ObservableField<Boolean> viewModelShowIntro = null;
        Boolean viewModelShowIntroViewModelGet = null;
        boolean showIntroVariable = false;

        // Values are read only when some input bit is set; the view updates further down reuse the
        // values gathered here.
        if ((dirtyFlags & 255) != 0) {


            // Each mask is the field's own bit plus 64 and 128, e.g. 193 = 1 + 64 + 128.
            // levelNumber is therefore refreshed when it changed, when the view model was
            // replaced, or when everything was invalidated.
            if ((dirtyFlags & 193) != 0) {

                if (viewModel != null) {
                    // read viewModel.levelNumber
                    viewModelLevelNumber = viewModel.getLevelNumber();
                }
                // Points local field 0 at the current observable, or clears it when that is null,
                // so an old view model's field stops triggering rebinds.
                updateRegistration(0, viewModelLevelNumber);


                if (viewModelLevelNumber != null) {
                    // read viewModel.levelNumber.get()
                    viewModelLevelNumberViewModelGet = viewModelLevelNumber.get();
                }
                // safeUnbox turns a missing view model or a null value into 0, so bindLevelNumber
                // receives 0 instead of failing on null.
                levelNumberVariable = safeUnbox(viewModelLevelNumberViewModelGet);
            }
            if ((dirtyFlags & 194) != 0) {

                if (viewModel != null) {
                    // read viewModel.volumeIcon
                    viewModelVolumeIcon = viewModel.getVolumeIcon();
                }
                updateRegistration(1, viewModelVolumeIcon);


                if (viewModelVolumeIcon != null) {
                    // read viewModel.volumeIcon.get()
                    viewModelVolumeIconViewModelGet = viewModelVolumeIcon.get();
                }
                volumeIconVariable = safeUnbox(viewModelVolumeIconViewModelGet);
            }
            if ((dirtyFlags & 196) != 0) {

                if (viewModel != null) {
                    // read viewModel.gold
                    viewModelGold = viewModel.getGold();
                }
                updateRegistration(2, viewModelGold);


                if (viewModelGold != null) {
                    // read viewModel.gold.get()
                    viewModelGoldViewModelGet = viewModelGold.get();
                }
                goldVariable = safeUnbox(viewModelGoldViewModelGet);
            }
            if ((dirtyFlags & 200) != 0) {

                if (viewModel != null) {
                    // read viewModel.showIntro
                    viewModelShowIntro = viewModel.getShowIntro();
                }
                updateRegistration(3, viewModelShowIntro);


                if (viewModelShowIntro != null) {
                    // read viewModel.showIntro.get()
                    viewModelShowIntroViewModelGet = viewModelShowIntro.get();
                }
                // A null showIntro unboxes to false, which hides the ad banner with View.GONE.
                showIntroVariable = safeUnbox(viewModelShowIntroViewModelGet);

                if ((dirtyFlags & 200) != 0) {
                    if (showIntroVariable) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }


                // read viewModel.showIntro.get() ? View.VISIBLE : View.GONE
                viewModelShowIntroViewModelGetViewVISIBLEViewGONE = ((showIntroVariable) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 208) != 0) {

                if (viewModel != null) {
                    // read viewModel.taskNumber
                    viewModelTaskNumber = viewModel.getTaskNumber();
                }
                updateRegistration(4, viewModelTaskNumber);


                if (viewModelTaskNumber != null) {
                    // read viewModel.taskNumber.get()
                    viewModelTaskNumberViewModelGet = viewModelTaskNumber.get();
                }
                taskNumberVariable = safeUnbox(viewModelTaskNumberViewModelGet);
            }
            if ((dirtyFlags & 224) != 0) {

                if (viewModel != null) {
                    // read viewModel.toolbarState
                    viewModelToolbarState = viewModel.getToolbarState();
                }
                updateRegistration(5, viewModelToolbarState);


                // toolbarState stays an object and is not unboxed, so bindState receives null when
                // no value is present.
                if (viewModelToolbarState != null) {
                    // read viewModel.toolbarState.get()
                    toolbarStateVariable = viewModelToolbarState.get();
                }
            }
        }
        // The updates use the same masks as the reads, so each view is touched only when its value
        // was recomputed. E.g. after only gold changes, dirtyFlags is 4: 4 & 200, 193, 224, 208
        // and 194 are all 0 and only 4 & 196 is nonzero, so just bindBalance runs.
        if ((dirtyFlags & 200) != 0) {

            this.adView.setVisibility(viewModelShowIntroViewModelGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 196) != 0) {

            GameToolbarBindings.bindBalance(this.toolbar, goldVariable);
        }
        if ((dirtyFlags & 193) != 0) {

            GameToolbarBindings.bindLevelNumber(this.toolbar, levelNumberVariable);
        }
        if ((dirtyFlags & 224) != 0) {

            GameToolbarBindings.bindState(this.toolbar, toolbarStateVariable);
        }
        if ((dirtyFlags & 208) != 0) {

            GameToolbarBindings.bindTaskNumber(this.toolbar, taskNumberVariable);
        }
        if ((dirtyFlags & 194) != 0) {

            GameToolbarBindings.bindVolumeIcon(this.toolbar, volumeIconVariable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a pass is still pending; executeBindings resets the field to
            // 0.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 128 alone already matches every mask and older bits
            // would add nothing.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }
}
