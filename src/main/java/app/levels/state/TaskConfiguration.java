/*
 * Immutable description of one task: its id, level, task number, expected answer and the points
 * and gold it awards. Equality covers all six fields, with the answer compared null-safely. The
 * private id and pointsWillGet have no getter, so within this class only equals, hashCode and
 * toString read them.
 */
package app.levels.state;

import kotlin.jvm.internal.Intrinsics;

public final class TaskConfiguration {
   private final int id;
   private final int level;
   private final int taskNumber;
   private final String answer;
   private final int pointsWillGet;
   private final int goldWillGet;

   public TaskConfiguration(int id, int level, int taskNumber, String answer, int pointsWillGet, int goldWillGet) {
      this.id = id;
      this.level = level;
      this.taskNumber = taskNumber;
      this.answer = answer;
      this.pointsWillGet = pointsWillGet;
      this.goldWillGet = goldWillGet;
   }

   public final int getGoldWillGet() {
      return this.goldWillGet;
   }

   public final String getAnswer() {
      return this.answer;
   }

   public final int getLevel() {
      return this.level;
   }

   public final int getTaskNumber() {
      return this.taskNumber;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof TaskConfiguration) {
            TaskConfiguration that = (TaskConfiguration)other;
            // Intrinsics.areEqual treats two null answers as equal and otherwise defers to
            // String.equals.
            if (this.id == that.id && this.level == that.level && this.taskNumber == that.taskNumber && Intrinsics.areEqual((Object) this.answer, (Object) that.answer) && this.pointsWillGet == that.pointsWillGet && this.goldWillGet == that.goldWillGet) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      String answer = this.answer;
      int answerHash;
      if (answer != null) {
         answerHash = answer.hashCode();
      } else {
         answerHash = 0;
      }

      // Fields fold in declaration order with multiplier 31. E.g. id 1, level 2, task 3, a null
      // answer, 0 points and 0 gold give 31806, then 985986, then 30565566. Large values wrap
      // around in int arithmetic.
      int result = ((this.id * 31 + this.level) * 31 + this.taskNumber) * 31;
      result = (result + answerHash) * 31 + this.pointsWillGet;
      return result * 31 + this.goldWillGet;
   }

   public String toString() {
      return "TaskConfiguration(id=" + this.id + ", level=" + this.level + ", taskNumber=" + this.taskNumber + ", answer=" + this.answer + ", pointsWillGet=" + this.pointsWillGet + ", goldWillGet=" + this.goldWillGet + ")";
   }
}
