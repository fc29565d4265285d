package app.dialog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.v;

/**
 * Getters expose read-only LiveData; values change only through setGold and setHints.
 */
public final class CoinCounters {

    private final v<Integer> gold = new v<>();
    private final v<Integer> hints = new v<>();

    public final LiveData<Integer> getGold() {
        return this.gold;
    }

    public final void setGold(int i2) {
        this.gold.b(Integer.valueOf(i2));
    }

    public final LiveData<Integer> getHints() {
        return this.hints;
    }

    public final void setHints(int i2) {
        this.hints.b(Integer.valueOf(i2));
    }
}
