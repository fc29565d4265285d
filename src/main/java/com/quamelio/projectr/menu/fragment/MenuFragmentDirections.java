/*
 * Builds the navigation action from the menu screen to the tasks grid: Companion.actionToTasksGrid
 * wraps a level number in a NavDirections whose action id picks the route and whose arguments
 * bundle carries that number under the key levelNumber. Two actions with the same level number are
 * equal and hash alike.
 */
package com.quamelio.projectr.menu.fragment;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.quamelio.projectr.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MenuFragmentDirections {
   /**
    * The single shared entry point; its constructor marker is passed as null.
    */
   public static final MenuFragmentDirections.Companion Companion = new MenuFragmentDirections.Companion((DefaultConstructorMarker)null);

   private static final class ActionMenuFragmentToTasksGridFragment implements NavDirections {
      private final int levelNumber;

      @Override
      public Bundle getArguments() {
         // A new bundle on each call, so a caller can change it without touching the action.
         Bundle result = new Bundle();
         result.putInt("levelNumber", this.levelNumber);
         return result;
      }

      @Override
      public int getActionId() {
         return R.id.action_menuFragment_to_tasksGridFragment;
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            return !(other instanceof MenuFragmentDirections.ActionMenuFragmentToTasksGridFragment) ? false : this.levelNumber == ((MenuFragmentDirections.ActionMenuFragmentToTasksGridFragment)other).levelNumber;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         // The level number itself is the hash, matching equals, which compares only that field.
         return this.levelNumber;
      }

      @Override
      public String toString() {
         return "ActionMenuFragmentToTasksGridFragment(levelNumber=" + this.levelNumber + ")";
      }

      public ActionMenuFragmentToTasksGridFragment(int levelNumber) {
         this.levelNumber = levelNumber;
      }
   }

   public static final class Companion {
      public final NavDirections actionToTasksGrid(int levelNumber) {
         return new ActionMenuFragmentToTasksGridFragment(levelNumber);
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
