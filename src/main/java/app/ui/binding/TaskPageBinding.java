/*
 * Holds typed references to the fragment_task views and a TaskViewModel slot for subclasses, and
 * inflates that layout through the data binding runtime. The constructor only stores the
 * references it is handed, so a subclass must pass its views in the parameter order. Because the
 * references are final, they never change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.quamelio.projectr.R;

import task.viewmodel.TaskViewModel;

/**
 * Typed view references for the fragment_task layout (the task picture, the answer field and its
 * clear, hint and check controls), plus the task view model.
 */
public abstract class TaskPageBinding extends ViewDataBinding {
    public final Guideline bottomGuideline;
    public final Barrier bottomPanelBarrier;
    public final MaterialCardView completeButton;
    public final MaterialCardView backButton;
    public final EditText answerEditText;
    public final AppCompatImageView hintButton;
    public final AppCompatImageView iconImage;
    public final AppCompatImageView skipButton;
    public final AppCompatImageView helpImage;

    /**
     * Protected so that a subclass can store and read the bound view model; nothing here assigns
     * it.
     */
    protected TaskViewModel viewModel;

    protected TaskPageBinding(Object bindingComponent, View root, int localFieldCount,
                              Guideline bottomGuideline, Barrier bottomPanelBarrier,
                              MaterialCardView completeButton, MaterialCardView backButton,
                              EditText answerEditText, AppCompatImageView hintButton,
                              AppCompatImageView iconImage, AppCompatImageView skipButton,
                              AppCompatImageView helpImage) {
        // localFieldCount sets how many observable slots the base allocates for the subclass.
        super(bindingComponent, root, localFieldCount);
        this.bottomGuideline = bottomGuideline;
        this.bottomPanelBarrier = bottomPanelBarrier;
        this.completeButton = completeButton;
        this.backButton = backButton;
        this.answerEditText = answerEditText;
        this.hintButton = hintButton;
        this.iconImage = iconImage;
        this.skipButton = skipButton;
        this.helpImage = helpImage;
    }

    @NonNull
    public static TaskPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the fragment_task layout id and the default component; the cast needs the mapper
        // to return a subclass of this type for that layout.
        return (TaskPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_task, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
