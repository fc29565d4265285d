/*
 * Small View helpers. One toggles between INVISIBLE and VISIBLE, which keeps the layout space, and
 * the other switches a ViewAnimator to a given child.
 */
package app.insets;

import android.view.View;
import android.widget.ViewAnimator;

import kotlin.jvm.functions.Function0;

public final class ViewExtensionsKt {

    public static final void invisible(
        View view,
        Function0<Boolean> condition
    ) {
        view.setVisibility(condition.invoke() ? View.INVISIBLE : View.VISIBLE);
    }

    public static final void displayChild(ViewAnimator animator, View child) {
        // indexOfChild returns -1 for a view that is not a child of the animator.
        int index = animator.indexOfChild(child);
        if (animator.getDisplayedChild() != index) {
            animator.setDisplayedChild(index);
        }
    }
}
