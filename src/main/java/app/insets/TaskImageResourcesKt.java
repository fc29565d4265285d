/*
 * Looks up drawable ids by a name built from a level and a task number. For example, level 2 and
 * task 5 give task_2_5 or preview_task_2_5.
 */
package app.insets;

import android.app.Application;

public final class TaskImageResourcesKt {

    public static final int getTaskImagePreview(Application application, int level, int task) {
        return getDrawableResourceId(application, "preview_task_" + level + "_" + task);
    }

    private static final int getDrawableResourceId(Application application, String name) {
        int resId = application.getResources().getIdentifier(name, "drawable", application.getPackageName());
        // getIdentifier returns 0 when no drawable has that name, so a missing image fails at once
        // with the name in the message.
        if (!(resId > 0)) {
            throw new IllegalStateException("Resource is <= 0 (" + name + ")");
        }
        return resId;
    }

    public static final int getTaskImageResource(Application application, int level, int task) {
        return getDrawableResourceId(application, "task_" + level + "_" + task);
    }
}
