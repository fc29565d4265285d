/*
 * Launches a one-second burst of rectangular confetti from the top centre of a KonfettiView, in
 * two variants that differ only in their three colours, their minimum speed and their particle
 * rate. Both read the view's width, which is 0 before layout, so ConfettiRunnable posts the call
 * rather than making it while the dialog is still being built.
 */
package app.dialog;

import com.quamelio.projectr.R;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public final class ConfettiKt {

    public static final void createFun(KonfettiView konfettiView) {
        Intrinsics.checkNotNullParameter(konfettiView, "$this$createFun");
        ParticleSystem builder = konfettiView.build();
        builder.addColors(new int[]{ContextCompat.getColor(konfettiView.getContext(), R.color.minty), ContextCompat.getColor(konfettiView.getContext(), R.color.eat_greens), ContextCompat.getColor(konfettiView.getContext(), R.color.elm)});
        // Angles from 0 to 359 degrees send particles out in every direction.
        builder.setDirection(0.0d, 359.0d);
        builder.setPosition(((float) konfettiView.getWidth()) / 2.0f, 0.0f);
        builder.setSpeed(6.0f, 10.0f);
        // Size(8, 5.0f) is an 8 dp particle with mass 5.
        builder.addSizes(new Size[]{new Size(8, 5.0f)});
        builder.addShapes(new Shape[]{Shape.RECT});
        // Emits 200 particles per second for 1000 ms, about 200 pieces in all; the task-solved
        // variant emits 100.
        builder.stream(200, 1000L);
    }

    public static final void createTaskSolvedConfetti(KonfettiView konfettiView) {
        Intrinsics.checkNotNullParameter(konfettiView, "$this$createTaskSolvedConfetti");
        ParticleSystem builder = konfettiView.build();
        builder.addColors(new int[]{ContextCompat.getColor(konfettiView.getContext(), R.color.firm_yellow), ContextCompat.getColor(konfettiView.getContext(), R.color.eat_greens), ContextCompat.getColor(konfettiView.getContext(), R.color.mandy)});
        builder.setDirection(0.0d, 359.0d);
        builder.setPosition(((float) konfettiView.getWidth()) / 2.0f, 0.0f);
        builder.setSpeed(4.0f, 10.0f);
        builder.addSizes(new Size[]{new Size(8, 5.0f)});
        builder.addShapes(new Shape[]{Shape.RECT});
        builder.stream(100, 1000L);
    }
}
