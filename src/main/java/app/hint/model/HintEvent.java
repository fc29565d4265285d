/*
 * Sealed set of hint events: two stateless singletons for dismissal and idle, and CostSpent
 * carrying an amount. The private base constructor and the permits clause allow only these three
 * nested subclasses.
 */
package app.hint.model;

public abstract sealed class HintEvent permits HintEvent.HintDismissed, HintEvent.HintIdle, HintEvent.CostSpent {

    private HintEvent() {
    }

    public static final class HintDismissed extends HintEvent {
        public static final HintDismissed INSTANCE = new HintDismissed();

        private HintDismissed() {
            super();
        }
    }

    public static final class HintIdle extends HintEvent {
        public static final HintIdle INSTANCE = new HintIdle();

        private HintIdle() {
            super();
        }
    }

    /**
     * A new instance per event with no equals override, so compare events by getAmount rather than
     * by identity.
     */
    public static final class CostSpent extends HintEvent {
        private final int amount;

        public CostSpent(int amount) {
            super();
            this.amount = amount;
        }

        public final int getAmount() {
            return amount;
        }
    }
}
