package task.viewmodel;

import androidx.lifecycle.w;

import i.z.c.l;

final class LambdaObserver implements w {
    private final l callback;

    LambdaObserver(l function) {
        this.callback = function;
    }

    /**
     * Passes each value unchanged to callback.d.
     */
    @Override
    public final void c(Object value) {
        this.callback.d(value);
    }
}
