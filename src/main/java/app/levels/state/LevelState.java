/*
 * Empty marker type that lets AvailableLevel, LockedLevel and EmptyLevel share one declared type.
 */
package app.levels.state;

public interface LevelState {
}
