/*
 * Sealed set of reveal states: HintHidden is one shared singleton, while ShowLength, RevealLetters
 * and RevealWord each carry an int amount. The private base constructor and the permits clause
 * allow only these four subclasses, so a switch over them can cover every case.
 */
package app.hint.model;

public abstract sealed class HintReveal permits HintReveal.HintHidden, HintReveal.ShowLength, HintReveal.RevealLetters, HintReveal.RevealWord {

    private HintReveal() {
    }

    /**
     * Use INSTANCE; the private constructor allows no other instance.
     */
    public static final class HintHidden extends HintReveal {
        public static final HintHidden INSTANCE = new HintHidden();

        private HintHidden() {
            super();
        }
    }

    /**
     * The amount is stored as given with no range check; its meaning is set by the caller.
     */
    public static final class ShowLength extends HintReveal {
        private final int amount;

        public ShowLength(int amount) {
            super();
            this.amount = amount;
        }

        public final int getAmount() {
            return amount;
        }
    }

    public static final class RevealLetters extends HintReveal {
        private final int amount;

        public RevealLetters(int amount) {
            super();
            this.amount = amount;
        }

        public final int getAmount() {
            return amount;
        }
    }

    public static final class RevealWord extends HintReveal {
        private final int amount;

        public RevealWord(int amount) {
            super();
            this.amount = amount;
        }

        public final int getAmount() {
            return amount;
        }
    }
}
