package task.viewmodel;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

final class CallbackObserver implements Observer {
    private final Function1 callback;

    CallbackObserver(Function1 function) {
        this.callback = function;
    }

    /**
     * Like LambdaObserver, this passes each value unchanged to callback.
     */
    @Override
    public final void onChanged(Object value) {
        this.callback.invoke(value);
    }
}
