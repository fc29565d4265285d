/*
 * Immutable LevelState value holding a level number and a count of solved tasks, compared and
 * hashed by both numbers.
 */
package app.levels.state;

public final class AvailableLevel implements LevelState {
    private final int levelNumber;
    private final int taskSolved;

    public AvailableLevel(final int levelNumber, final int taskSolved) {
        this.levelNumber = levelNumber;
        this.taskSolved = taskSolved;
    }

    public final int getLevelNumber() {
        return this.levelNumber;
    }

    public final int getTaskSolved() {
        return this.taskSolved;
    }

    @Override
    public boolean equals(final Object other) {
        // The same reference returns true at once; otherwise anything that is not an
        // AvailableLevel, null included, fails the instanceof check and returns false.
        if (this != other) {
            if (other instanceof AvailableLevel) {
                AvailableLevel that = (AvailableLevel)other;
                if (this.levelNumber == that.levelNumber && this.taskSolved == that.taskSolved) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Combines both fields, e.g. level 2 with 3 solved tasks gives 2*31+3 = 65.
        return this.levelNumber * 31 + this.taskSolved;
    }

    public String toString() {
        return "AvailableLevel(levelNumber=" + this.levelNumber + ", taskSolved=" + this.taskSolved + ")";
    }
}
