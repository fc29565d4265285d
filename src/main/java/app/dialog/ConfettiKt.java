package app.dialog;

import com.quamelio.projectr.R;

import i.z.d.h_2;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * The two presets differ only in colours, the 6 to 10 versus 4 to 10 range, and 200 versus 100 in
 * the final call.
 */
public final class ConfettiKt {

    public static final void createFun(KonfettiView konfettiView) {
        h_2.b(konfettiView, "$this$createFun");
        nl.dionsegijn.konfetti.b builder = konfettiView.a();
        builder.a(new int[]{d.h.d.a.a(konfettiView.getContext(), R.color.minty), d.h.d.a.a(konfettiView.getContext(), R.color.eat_greens), d.h.d.a.a(konfettiView.getContext(), R.color.elm)});
        builder.a(0.0d, 359.0d);
        // Reads the view's current width, so this must run after layout; before that getWidth()
        // returns 0 and this x value is 0.
        builder.a(((float) konfettiView.getWidth()) / 2.0f, 0.0f);
        builder.b(6.0f, 10.0f);
        builder.a(new nl.dionsegijn.konfetti.e.c[]{new nl.dionsegijn.konfetti.e.c(8, 0.0f, 2, null)});
        builder.a(new nl.dionsegijn.konfetti.e.b[]{nl.dionsegijn.konfetti.e.b.c.a});
        builder.a(200, 1000L);
    }

    public static final void createTaskSolvedConfetti(KonfettiView konfettiView) {
        h_2.b(konfettiView, "$this$createTaskSolvedConfetti");
        nl.dionsegijn.konfetti.b builder = konfettiView.a();
        builder.a(new int[]{d.h.d.a.a(konfettiView.getContext(), R.color.firm_yellow), d.h.d.a.a(konfettiView.getContext(), R.color.eat_greens), d.h.d.a.a(konfettiView.getContext(), R.color.mandy)});
        builder.a(0.0d, 359.0d);
        builder.a(((float) konfettiView.getWidth()) / 2.0f, 0.0f);
        builder.b(4.0f, 10.0f);
        builder.a(new nl.dionsegijn.konfetti.e.c[]{new nl.dionsegijn.konfetti.e.c(8, 0.0f, 2, null)});
        builder.a(new nl.dionsegijn.konfetti.e.b[]{nl.dionsegijn.konfetti.e.b.c.a});
        builder.a(100, 1000L);
    }
}
