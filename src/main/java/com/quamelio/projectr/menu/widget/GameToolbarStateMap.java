/*
 * Builds a table indexed by ToolbarState ordinal that gives MainMenu 1, Level 2 and Task 3, so a
 * switch can branch on fixed numbers whatever the enum order.
 */
package com.quamelio.projectr.menu.widget;

// Maps each toolbar state to its case index for switch statements.
public final class GameToolbarStateMap {
    /**
     * Sized to the enum's value count; any state not set in the block below stays 0.
     */
    public static final int[] $SwitchMap$com$quamelio$projectr$menu$widget$GameToolbar$ToolbarState = new int[GameToolbar.ToolbarState.values().length];

    static {
        $SwitchMap$com$quamelio$projectr$menu$widget$GameToolbar$ToolbarState[GameToolbar.ToolbarState.MainMenu.ordinal()] = 1;
        $SwitchMap$com$quamelio$projectr$menu$widget$GameToolbar$ToolbarState[GameToolbar.ToolbarState.Level.ordinal()] = 2;
        $SwitchMap$com$quamelio$projectr$menu$widget$GameToolbar$ToolbarState[GameToolbar.ToolbarState.Task.ordinal()] = 3;
    }
}
