package app.dialog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Getters expose read-only LiveData; values change only through setGold and setHints.
 */
public final class CoinCounters {

    private final MutableLiveData<Integer> gold = new MutableLiveData<>();
    private final MutableLiveData<Integer> hints = new MutableLiveData<>();

    public final LiveData<Integer> getGold() {
        return this.gold;
    }

    public final void setGold(int i2) {
        this.gold.setValue(Integer.valueOf(i2));
    }

    public final LiveData<Integer> getHints() {
        return this.hints;
    }

    public final void setHints(int i2) {
        this.hints.setValue(Integer.valueOf(i2));
    }
}
