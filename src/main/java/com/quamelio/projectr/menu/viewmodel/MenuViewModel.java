/*
 * Holds the menu toolbar's data as observable fields: level and task numbers, gold, volume icon,
 * toolbar state and whether the intro shows. The constructor subscribes three observers forever to
 * the coin counters' level and task data and to the preferences' changed-key stream, and onCleared
 * removes the same three, so each subscription lasts as long as the model. Any preference change
 * refreshes both gold and the volume icon, which is how toggleVolume reaches the view.
 */
package com.quamelio.projectr.menu.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Observer;

import app.dialog.CoinCounters;
import app.dialog.GoldRepository;
import app.data.prefs.AppPreferences;

import com.quamelio.projectr.R;
import com.quamelio.projectr.application.App;
import com.quamelio.projectr.menu.widget.GameToolbar;

public final class MenuViewModel extends AndroidViewModel {
    private final ObservableField<Boolean> showIntro;
    private final ObservableField<Integer> levelNumber;
    private final ObservableField<Integer> taskNumber;
    private final ObservableField<Integer> volumeIcon;
    private final ObservableField<Integer> gold;
    private final ObservableField<GameToolbar.ToolbarState> toolbarState;
    private final GoldRepository goldManager;
    private final CoinCounters taskStateManager;
    private final AppPreferences preferences;
    /**
     * Kept as fields so onCleared can remove the very instances it registered.
     */
    private final Observer<Integer> levelObserver;
    private final Observer<Integer> taskObserver;
    private final Observer<String> preferencesObserver;

    public final ObservableField<Integer> getLevelNumber() {
        return this.levelNumber;
    }

    public final ObservableField<Integer> getTaskNumber() {
        return this.taskNumber;
    }

    public final ObservableField<Integer> getVolumeIcon() {
        return this.volumeIcon;
    }

    public final ObservableField<Integer> getGold() {
        return this.gold;
    }

    public final ObservableField<GameToolbar.ToolbarState> getToolbarState() {
        return this.toolbarState;
    }

    public final void setToolbarState(final GameToolbar.ToolbarState state) {
        this.toolbarState.set(state);
    }

    public final void toggleVolume() {
        // Only writes the preference; the icon changes once preferencesObserver hears of it.
        this.preferences.setSoundState(!this.preferences.isSoundState());
    }

    private final void updateVolumeIcon() {
        // Sound on picks the volume-up drawable, sound off the volume-off one.
        this.volumeIcon.set(this.preferences.isSoundState() ? R.drawable.ic_volume_up_black_24dp : R.drawable.ic_volume_off_black_24dp);
    }

    @Override
    protected void onCleared() {
        // Without these removals the forever observers would keep this model reachable and keep
        // setting its fields after it is cleared.
        this.taskStateManager.getLevel().removeObserver(this.levelObserver);
        this.taskStateManager.getTask().removeObserver(this.taskObserver);
        this.preferences.getChangedKey().removeObserver(this.preferencesObserver);
        super.onCleared();
    }

    private final void updateGold() {
        this.gold.set(this.goldManager.getGold());
    }

    public final void dismissIntro() {
        this.showIntro.set(false);
    }

    public final ObservableField<Boolean> getShowIntro() {
        return this.showIntro;
    }

    public MenuViewModel(final App app, GoldRepository goldManager, AppPreferences preferences, CoinCounters currentTaskStateManager) {
        super(app);
        this.showIntro = new ObservableField<>();
        this.levelNumber = new ObservableField<>();
        this.taskNumber = new ObservableField<>();
        this.volumeIcon = new ObservableField<>();
        this.gold = new ObservableField<>();
        // The toolbar starts in MainMenu; the other fields stay null until first set.
        this.toolbarState = new ObservableField<>(GameToolbar.ToolbarState.MainMenu);
        this.levelObserver = new Observer<Integer>() {
            @Override
            public final void onChanged(Integer value) {
                // A null level becomes 0, so the field holds no null once an update arrives.
                MenuViewModel.this.getLevelNumber().set(value != null ? value : 0);
            }
        };
        this.taskObserver = new Observer<Integer>() {
            @Override
            public final void onChanged(Integer value) {
                MenuViewModel.this.getTaskNumber().set(value != null ? value : 0);
            }
        };
        this.preferencesObserver = new Observer<String>() {
            @Override
            public final void onChanged(String key) {
                // The key itself is ignored; every change refreshes both values, whichever key
                // changed.
                MenuViewModel.this.updateGold();
                MenuViewModel.this.updateVolumeIcon();
            }
        };
        this.goldManager = goldManager;
        this.preferences = preferences;
        this.taskStateManager = currentTaskStateManager;
        // The intro shows only when ad-free is off; this is read once here, and later only
        // dismissIntro changes it.
        this.showIntro.set(!this.preferences.isAdFree());
        // Registered forever; removed again in onCleared().
        this.taskStateManager.getLevel().observeForever(this.levelObserver);
        this.taskStateManager.getTask().observeForever(this.taskObserver);
        this.preferences.getChangedKey().observeForever(this.preferencesObserver);
        // Fills icon and gold at once instead of waiting for a preference change to reach
        // preferencesObserver.
        this.updateVolumeIcon();
        this.updateGold();
    }
}
