/*
 * Static adapters that each pass one value straight to the matching GameToolbar setter, with no
 * conversion or checks.
 */
package com.quamelio.projectr.menu.widget;

public final class GameToolbarBindings {
    public static final void bindBalance(GameToolbar toolbar, int balance) {
        toolbar.setBalance(balance);
    }

    public static final void bindState(GameToolbar toolbar, GameToolbar.ToolbarState state) {
        // The state goes through as is, null included.
        toolbar.setState(state);
    }

    public static final void bindLevelNumber(GameToolbar toolbar, int levelNumber) {
        toolbar.setLevelNumber(levelNumber);
    }

    public static final void bindTaskNumber(GameToolbar toolbar, int taskNumber) {
        toolbar.setTaskNumber(taskNumber);
    }

    public static final void bindVolumeIcon(GameToolbar toolbar, int volumeIcon) {
        toolbar.setVolumeIcon(volumeIcon);
    }
}
