/*
 * Immutable record of a level, an integer lock flag and an id, with value equality and copy
 * helpers. The static copy fills unwanted arguments from a source instance according to a bitmask,
 * then delegates to the instance copy, which builds a fresh LevelLock.
 */
package app.levels.state;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LevelLock {
   private final int level;
   private final int isLocked;
   private final int id;

   public LevelLock(int level, int isLocked, int id) {
      this.level = level;
      this.isLocked = isLocked;
      this.id = id;
   }

   // Bit 4 of defaults makes id fall back to 0.
   public LevelLock(int level, int isLocked, int id, int defaults, DefaultConstructorMarker marker) {
      // Bits 1 and 2 are ignored here, so level and isLocked always come from the arguments.
      this(level, isLocked, (defaults & 4) != 0 ? 0 : id);
   }

   /**
    * Each set bit keeps the source's field instead of the argument: bit 1 for level, bit 2 for
    * isLocked, bit 4 for id. E.g. defaults 6 with level 5 yields level 5 plus the source's
    * isLocked and id.
    */
   public static LevelLock copy(LevelLock source, int level, int isLocked, int id, int defaults, Object ignored) {
      if ((defaults & 1) != 0) {
         level = source.level;
      }

      if ((defaults & 2) != 0) {
         isLocked = source.isLocked;
      }

      if ((defaults & 4) != 0) {
         id = source.id;
      }

      return source.copy(level, isLocked, id);
   }

   public final int getId() {
      return this.id;
   }

   public final LevelLock copy(int level, int isLocked, int id) {
      return new LevelLock(level, isLocked, id);
   }

   public final int getLevel() {
      return this.level;
   }

   public final int getIsLocked() {
      return this.isLocked;
   }

   public String toString() {
      return "LevelLock(level=" + this.level + ", isLocked=" + this.isLocked + ", id=" + this.id + ")";
   }

   public int hashCode() {
      return (this.level * 31 + this.isLocked) * 31 + this.id;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof LevelLock) {
            LevelLock that = (LevelLock)other;
            if (this.level == that.level && this.isLocked == that.isLocked && this.id == that.id) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
