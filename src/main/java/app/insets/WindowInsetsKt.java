/*
 * Helpers for drawing behind system bars and padding views by the window insets, all skipped below
 * Lollipop. doOnApplyWindowInsets snapshots a view's padding once and installs a listener that
 * hands each insets pass, with that snapshot, to a callback. It also makes sure insets are
 * requested even if the view is not yet attached. addWindowInsetsPadding builds on it, adding
 * inset values to the original padding of the chosen sides so that repeated passes replace padding
 * rather than accumulate it.
 */
package app.insets;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function3;

public final class WindowInsetsKt {

  private static final InitialOffset paddingOf(View view) {
    return new InitialOffset(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
  }

  // Lets the layout extend behind the status bar and/or the navigation bar
  public static final void setSystemUiVisibility(
      Activity activity,
      boolean showStatusBar,
      boolean showNavigationBar
  ) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
    // With neither bar requested, the window and its existing flags are left untouched.
    if (!showStatusBar && !showNavigationBar) return;
    int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
    // Plain assignment works here because flags holds only LAYOUT_STABLE at this point.
    if (showNavigationBar) flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
    if (showStatusBar) flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    Window window = activity.getWindow();
    if (window == null) return;
    window.getDecorView().setSystemUiVisibility(flags);
    if (showStatusBar) {
      window.setStatusBarColor(Color.TRANSPARENT);
    }
  }

  public static final void doOnApplyWindowInsets(
      View view,
      Function3<? super View, ? super WindowInsets, ? super InitialOffset, Unit> f
  ) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
    // Create a snapshot of the view's padding state
    final InitialOffset initialPadding = paddingOf(view);
    view.setOnApplyWindowInsetsListener((v, insets) -> {
      f.invoke(v, insets, initialPadding);
      // Insets are returned unconsumed, so children still receive them.
      return insets;
    });
    requestInsetsWhenAttached(view);
  }

  public static final void addWindowInsetsPadding(View view, InsetType... types) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      return;
    }
    if (types.length == 0) return;
    doOnApplyWindowInsets(view, (v, insets, offset) -> {
      int initialLeft = offset.component1();
      int initialTop = offset.component2();
      int initialRight = offset.component3();
      int initialBottom = offset.component4();
      // Computed on every pass. When All is present, every side is padded regardless of the other
      // entries.
      boolean all = ArraysKt.contains(types, InsetType.All);
      // Example: an initial top padding of 16 and a status-bar inset of 63 give a top padding of
      // 79. A second pass with the same inset gives 79 again, not 142.
      v.setPadding(
          initialLeft + (all || ArraysKt.contains(types, InsetType.Left) ? insets.getSystemWindowInsetLeft() : 0),
          initialTop + (all || ArraysKt.contains(types, InsetType.Top) ? insets.getSystemWindowInsetTop() : 0),
          initialRight + (all || ArraysKt.contains(types, InsetType.Right) ? insets.getSystemWindowInsetRight() : 0),
          initialBottom + (all || ArraysKt.contains(types, InsetType.Bottom) ? insets.getSystemWindowInsetBottom() : 0)
      );
      return Unit.INSTANCE;
    });
  }

  /**
   * Calls {@link View#requestApplyInsets()} in a safe way. If we're attached it calls it straight-away.
   * If not it'll add an {@link View.OnAttachStateChangeListener} and calls it then.
   */
  private static final void requestInsetsWhenAttached(View view) {
    if (view.isAttachedToWindow()) {
      // We're already attached, just request as normal
      view.requestApplyInsets();
    } else {
      view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
          // The listener removes itself first, so insets are requested only on the first attach.
          v.removeOnAttachStateChangeListener(this);
          v.requestApplyInsets();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {}
      });
    }
  }
}
