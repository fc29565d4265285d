/*
 * Immutable LevelState carrying only a level number, with its equality, hash and string form all
 * derived from that number.
 */
package app.levels.state;

public final class LockedLevel implements LevelState {
    private final int levelNumber;

    public LockedLevel(final int levelNumber) {
        this.levelNumber = levelNumber;
    }

    public boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof LockedLevel) {
                LockedLevel that = (LockedLevel)other;
                if (this.levelNumber == that.levelNumber) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // The level number itself is the hash, so equal levels always hash alike.
        return this.levelNumber;
    }

    public String toString() {
        return "LockedLevel(levelNumber=" + this.levelNumber + ")";
    }
}
