package task.viewmodel;

import androidx.lifecycle.w;

import i.z.c.l;

final class CallbackObserver implements w {
    private final l callback;

    CallbackObserver(l function) {
        this.callback = function;
    }

    /**
     * Like LambdaObserver, this passes each value unchanged to callback.d.
     */
    @Override
    public final void c(Object value) {
        this.callback.d(value);
    }
}
