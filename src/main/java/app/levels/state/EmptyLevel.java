/*
 * LevelState with no fields; it has no equals override, so distinct instances never compare equal.
 */
package app.levels.state;

public final class EmptyLevel implements LevelState {
}
