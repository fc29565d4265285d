/*
 * Three hint tiers with fixed costs of 50, 150 and 500, read through getCost.
 */
package app.hint.model;

public enum HintType {

    ShowWordLength(50),
    OpenSomeLetters(150),
    OpenWord(500);

    private final int cost;

    HintType(int cost) {
        this.cost = cost;
    }

    public final int getCost() {
        return this.cost;
    }
}
