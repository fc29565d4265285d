/*
 * Immutable value for one grid cell: level and task numbers, a drawable resource id for the
 * preview and a solved flag, with equality and hash over all four fields. The shared empty item
 * has level and task -1, and TaskViewHolder ignores clicks on items with a negative level or task.
 */
package app.tasks.ui;

public final class TaskGridItem {
    public static final Companion Companion = new Companion();
    /**
     * Placeholder returned by Companion.getEmpty; its -1 ids keep it from ever matching a real
     * task.
     */
    private static final TaskGridItem EMPTY = new TaskGridItem(-1, -1, 0, false);
    private final int level;
    private final int task;
    // Ressource der Task View
    // Diese ist eine Bild Id aus den Drawables
    private final int previewResource;
    // Ist die Aufgabe gelöst
    private final boolean solved;

    public TaskGridItem(int level, int task, int previewResource, boolean solved) {
        this.level = level;
        this.task = task;
        this.previewResource = previewResource;
        this.solved = solved;
    }

    public int getLevel() {
        return this.level;
    }

    public int getPreviewResource() {
        return this.previewResource;
    }

    public int getTask() {
        return this.task;
    }

    public boolean isSolved() {
        return this.solved;
    }

    /**
     * Compares all four fields, so TaskDiffCallback treats a changed solved flag or preview as a
     * content change.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TaskGridItem) {
                TaskGridItem item = (TaskGridItem) other;
                if (this.level != item.level) {
                    return false;
                }
                if (this.task != item.task) {
                    return false;
                }
                if (this.previewResource != item.previewResource) {
                    return false;
                }
                if (this.solved != item.solved) {
                    return false;
                }
                return true;
            }

            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: level 1, task 2, preview 0, solved true gives ((1*31+2)*31+0)*31 = 31713, plus
        // 1 for solved = 31714.
        int result = ((this.level * 31 + this.task) * 31 + this.previewResource) * 31;
        int solvedHash = solved ? 1 : 0;
        if (solvedHash != 0) {
            solvedHash = 1;
        }

        return result + solvedHash;
    }

    @Override
    public String toString() {
        return "TaskGridItem(level=" + this.level + ", task=" + this.task + ", previewResource=" + this.previewResource + ", isSolved=" + this.solved + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the same shared instance on every call.
         */
        public TaskGridItem getEmpty() {
            return TaskGridItem.EMPTY;
        }
    }
}
