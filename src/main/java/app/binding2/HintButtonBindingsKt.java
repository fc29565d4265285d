/*
 * Thin static adapters that forward the price, payable flag, text and used flag to the matching
 * HintButtonView setters, one value per call.
 */
package app.binding2;

import com.quamelio.projectr.task.widget.HintButtonView;

public final class HintButtonBindingsKt {

    public static final void bindPrice(HintButtonView view, String price) {
        view.setPrice(price);
    }

    public static final void bindPayable(HintButtonView view, boolean b) {
        view.setPayable(b);
    }

    public static final void bindText(HintButtonView view, String text) {
        view.setText(text);
    }

    public static final void bindUsed(HintButtonView view, boolean b) {
        view.setUsed(b);
    }
}
