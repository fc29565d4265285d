/*
 * LiveData observer that forwards each value to a Kotlin function, letting Java code subscribe
 * with a lambda.
 */
package task.viewmodel;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

final class LambdaObserver implements Observer {
    private final Function1 callback;

    LambdaObserver(Function1 function) {
        this.callback = function;
    }

    /**
     * Passes each value unchanged to callback.
     */
    @Override
    public final void onChanged(Object value) {
        this.callback.invoke(value);
    }
}
