/*
 * Wraps one private SharedPreferences file with typed getters and setters for gold, install date,
 * ad-free and full-version flags, sound, last opened level and a found flag, and turns change
 * notifications into observable streams. While registered, every changed key is posted to
 * changedKey, and a change of the full-version key also emits the current flag into
 * fullVersionFlow. Call register before expecting callbacks and unregister to stop them; register
 * also seeds the flow with the stored value.
 */
package app.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class AppPreferences implements SharedPreferences.OnSharedPreferenceChangeListener {

    private final SharedPreferences prefs;
    private final MutableLiveData<String> changedKey;
    private final MutableSharedFlow<Boolean> fullVersionFlow;

    public AppPreferences(Context context) {
        this.prefs = context.getSharedPreferences("projectr", Context.MODE_PRIVATE);
        this.changedKey = new MutableLiveData<>();
        // Replay 1 with no extra buffer and DROP_OLDEST means tryEmit never has to wait, and a new
        // collector at once receives the latest full-version value.
        this.fullVersionFlow = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
    }


    public final void unregister() {
        this.prefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    public final void setGold(int value) {
        // Setters use apply, so the value is visible to getters at once and written to disk later;
        // while registered, the listener is told which key changed.
        this.prefs.edit().putInt("gold", value).apply();
    }

    public final void setDateInstalled(long value) {
        this.prefs.edit().putLong("dateinstalled", value).apply();
    }

    public final void setAdFree(boolean value) {
        this.prefs.edit().putBoolean("isadfree", value).apply();
    }

    public final MutableSharedFlow<Boolean> getFullVersionFlow() {
        return this.fullVersionFlow;
    }

    public final void setLastOpenedLevel(int value) {
        this.prefs.edit().putInt("last-opened-level", value).apply();
    }

    public final void setFullVersion(boolean value) {
        this.prefs.edit().putBoolean("isfullversion", value).apply();
    }

    public final int getGold() {
        return this.prefs.getInt("gold", 0);
    }

    public final void setFoundSomethingInteresting(boolean found) {
        this.prefs.edit().putBoolean("found-something-interesting", found).apply();
    }

    public final void setSoundState(boolean state) {
        this.prefs.edit().putBoolean("soundstate", state).apply();
    }

    public final boolean isFoundSomethingInteresting() {
        return this.prefs.getBoolean("found-something-interesting", false);
    }

    public final long getDateInstalled() {
        return this.prefs.getLong("dateinstalled", 0L);
    }

    public final int getLastOpenedLevel() {
        return this.prefs.getInt("last-opened-level", 0);
    }

    public final MutableLiveData<String> getChangedKey() {
        return this.changedKey;
    }

    public final void register() {
        this.prefs.registerOnSharedPreferenceChangeListener(this);
        // Emitting here gives collectors the stored value even if the key never changes
        // afterwards.
        this.fullVersionFlow.tryEmit(isFullVersion());
    }

    public final boolean isAdFree() {
        return this.prefs.getBoolean("isadfree", false);
    }

    public final boolean isFullVersion() {
        return this.prefs.getBoolean("isfullversion", false);
    }

    public final boolean isSoundState() {
        // Sound defaults to on when never stored, while the other boolean flags default to false.
        return this.prefs.getBoolean("soundstate", true);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // LiveData.setValue must run on the main thread, and SharedPreferences delivers listener
        // callbacks there.
        this.changedKey.setValue(key);
        // Objects.equals tolerates a null key without throwing.
        if (Objects.equals(key, "isfullversion")) {
            this.fullVersionFlow.tryEmit(isFullVersion());
        }

    }
}
