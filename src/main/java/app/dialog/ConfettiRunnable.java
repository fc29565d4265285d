/*
 * Wraps createTaskSolvedConfetti in a Runnable so showTaskSolvedDialog can post it to the view's
 * message queue.
 */
package app.dialog;

import nl.dionsegijn.konfetti.KonfettiView;

final class ConfettiRunnable implements Runnable {
    final KonfettiView konfettiView;

    ConfettiRunnable(KonfettiView konfettiView) {
        this.konfettiView = konfettiView;
    }

    @Override
    public final void run() {
        ConfettiKt.createTaskSolvedConfetti(this.konfettiView);
    }
}
