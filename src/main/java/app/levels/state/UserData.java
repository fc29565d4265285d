/*
 * Immutable snapshot of a player's progress on one task: level, task, solved flag, points, gold,
 * three hint flags, an optional first-start timestamp and an id. The flags are stored as ints and
 * read through boolean accessors that apply different rules, while int getters still expose the
 * raw values. A defaults-aware constructor and the static copy$default each take a bitmask to fill
 * arguments before reaching the plain constructor or copy. The constructor fills them with zero or
 * null, and copy$default fills them with the source's values.
 */
package app.levels.state;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserData {
   private final int level;
   private final int task;
   private final int isSolved;
   private final int points;
   private final int gold;
   private final int isHint1Used;
   private final int isHint2Used;
   private final int isHint3Used;
   /**
    * Nullable, unlike every other field; equals and hashCode handle null explicitly.
    */
   private final Integer firstStartTimestamp;
   private final int id;

   public UserData(int level, int task, int isSolved, int points, int gold, int isHint1Used, int isHint2Used, int isHint3Used, Integer firstStartTimestamp, int id) {
      this.level = level;
      this.task = task;
      this.isSolved = isSolved;
      this.points = points;
      this.gold = gold;
      this.isHint1Used = isHint1Used;
      this.isHint2Used = isHint2Used;
      this.isHint3Used = isHint3Used;
      this.firstStartTimestamp = firstStartTimestamp;
      this.id = id;
   }

   // Each bit set in defaults (from 4 upwards) replaces the matching argument with 0, or null for the timestamp.
   public UserData(int level, int task, int isSolved, int points, int gold, int isHint1Used, int isHint2Used, int isHint3Used, Integer firstStartTimestamp, int id, int defaults, DefaultConstructorMarker marker) {
      // Bits 1 and 2 have no effect here, so level and task are always taken from the arguments;
      // e.g. defaults 24 zeroes points and gold.
      this(level, task, (defaults & 4) != 0 ? 0 : isSolved, (defaults & 8) != 0 ? 0 : points,
            (defaults & 16) != 0 ? 0 : gold, (defaults & 32) != 0 ? 0 : isHint1Used,
            (defaults & 64) != 0 ? 0 : isHint2Used, (defaults & 128) != 0 ? 0 : isHint3Used,
            (defaults & 256) != 0 ? null : firstStartTimestamp, (defaults & 512) != 0 ? 0 : id);
   }

   public final Integer getFirstStartTimestamp() {
      return this.firstStartTimestamp;
   }

   public final int getGold() {
      return this.gold;
   }

   public final int getId() {
      return this.id;
   }

   public final int getLevel() {
      return this.level;
   }

   public final int getPoints() {
      return this.points;
   }

   public final int getTask() {
      return this.task;
   }

   public final UserData copy(int level, int task, int isSolved, int points, int gold, int isHint1Used, int isHint2Used, int isHint3Used, Integer firstStartTimestamp, int id) {
      return new UserData(level, task, isSolved, points, gold, isHint1Used, isHint2Used, isHint3Used, firstStartTimestamp, id);
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof UserData) {
            UserData that = (UserData)other;
            // The timestamp goes through Intrinsics.areEqual, so two null timestamps match and
            // boxed values compare by value rather than by reference.
            if (this.level == that.level && this.task == that.task && this.isSolved == that.isSolved && this.points == that.points && this.gold == that.gold && this.isHint1Used == that.isHint1Used && this.isHint2Used == that.isHint2Used && this.isHint3Used == that.isHint3Used && Intrinsics.areEqual(this.firstStartTimestamp, that.firstStartTimestamp) && this.id == that.id) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * A set bit keeps the source's value and a clear bit takes the argument, in the same bit order
    * as the constructor (1 for level up to 512 for id). To change only gold, pass defaults 1007,
    * which is every bit except 16. The last parameter is never read.
    */
   public static UserData copy$default(UserData source, int level, int task, int isSolved, int points, int gold, int isHint1Used, int isHint2Used, int isHint3Used, Integer firstStartTimestamp, int id, int defaults, Object ignored) {
      if ((defaults & 1) != 0) {
         level = source.level;
      }

      if ((defaults & 2) != 0) {
         task = source.task;
      }

      if ((defaults & 4) != 0) {
         isSolved = source.isSolved;
      }

      if ((defaults & 8) != 0) {
         points = source.points;
      }

      if ((defaults & 16) != 0) {
         gold = source.gold;
      }

      if ((defaults & 32) != 0) {
         isHint1Used = source.isHint1Used;
      }

      if ((defaults & 64) != 0) {
         isHint2Used = source.isHint2Used;
      }

      if ((defaults & 128) != 0) {
         isHint3Used = source.isHint3Used;
      }

      if ((defaults & 256) != 0) {
         firstStartTimestamp = source.firstStartTimestamp;
      }

      if ((defaults & 512) != 0) {
         id = source.id;
      }

      return source.copy(level, task, isSolved, points, gold, isHint1Used, isHint2Used, isHint3Used, firstStartTimestamp, id);
   }

   public final boolean isHint1Used() {
      // True only for exactly 1, so a stored 2 counts as unused.
      return this.isHint1Used == 1;
   }

   public final boolean isHint2Used() {
      return this.isHint2Used == 1;
   }

   public int hashCode() {
      // The nine int fields fold with multiplier 31 before the timestamp hash is added, then id;
      // overflow wraps silently.
      int result = (((((((this.level * 31 + this.task) * 31 + this.isSolved) * 31 + this.points) * 31 + this.gold) * 31 + this.isHint1Used) * 31 + this.isHint2Used) * 31 + this.isHint3Used) * 31;
      Integer timestamp = this.firstStartTimestamp;
      int timestampHash;
      // A null timestamp contributes 0, matching the null-safe comparison in equals.
      if (timestamp != null) {
         timestampHash = timestamp.hashCode();
      } else {
         timestampHash = 0;
      }

      return (result + timestampHash) * 31 + this.id;
   }

   public final boolean isHint3Used() {
      return this.isHint3Used == 1;
   }

   /**
    * Returns the raw stored flag, for callers that need the exact int rather than the boolean
    * view.
    */
   public final int getHint1Used() {
      return this.isHint1Used;
   }

   public final int getHint2Used() {
      return this.isHint2Used;
   }

   public final int getHint3Used() {
      return this.isHint3Used;
   }

   public final int getIsSolved() {
      return this.isSolved;
   }

   public final boolean isSolved() {
      // Unlike the hint checks, any positive value counts as solved, so 2 returns true here.
      return this.isSolved > 0;
   }

   public String toString() {
      return "UserData(level=" + this.level + ", task=" + this.task + ", isSolved=" + this.isSolved + ", points=" + this.points + ", gold=" + this.gold + ", isHint1Used=" + this.isHint1Used + ", isHint2Used=" + this.isHint2Used + ", isHint3Used=" + this.isHint3Used + ", firstStartTimestamp=" + this.firstStartTimestamp + ", id=" + this.id + ")";
   }
}
