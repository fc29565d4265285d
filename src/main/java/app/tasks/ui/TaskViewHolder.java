package app.tasks.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quamelio.projectr.R;

import app.insets.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class TaskViewHolder extends RecyclerView.ViewHolder {
    private final Function1<Integer, Unit> onItemClick;
    private final View cardView;
    private final ImageView previewImage;
    private final View solvedOverlay;
    private final View solvedFlag;
    /**
     * Stays null until bind() is first called. Clicks before that are ignored.
     */
    private TaskGridItem task;

    /**
     * Zeigt von den Tasks die wichtigsten Infos an und reagiert auf Klicks der Items der RecyclerView
     * @param view View, das direkt am Anfang initialisiert wird
     * @param onItemClick Lambda function zum reagieren auf klicks
     */
    public TaskViewHolder(View view, Function1<? super Integer, Unit> onItemClick) {
        super(view);
        this.onItemClick = (Function1<Integer, Unit>) onItemClick;
        // Lookups are not null-checked, so the layout must contain all four ids.
        // task_preview_image_view must be an ImageView or the cast throws.
        View findViewById = view.findViewById(R.id.card_view);
        this.cardView = findViewById;
        findViewById = view.findViewById(R.id.task_preview_image_view);
        this.previewImage = (ImageView) findViewById;
        findViewById = view.findViewById(R.id.solved_task_overlay);
        this.solvedOverlay = findViewById;
        findViewById = view.findViewById(R.id.solved_task_flag);
        this.solvedFlag = findViewById;
        this.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                // klicken auf eine View innerhalb der RecyclerView
                TaskGridItem item = TaskViewHolder.this.task;
                if (item != null) {

                    // Bei ungültiger Level oder Task Id breche den Vorgang ab
                    int nTask = item.getTask();
                    // The EMPTY placeholder has -1 for both level and task, so it never reports a
                    // click.
                    if (nTask < 0 || item.getLevel() < 0) {
                        return;
                    }

                    // Only the task id is passed on. The receiver gets no level.
                    Integer taskId = nTask;

                    TaskViewHolder.this.onItemClick.invoke(taskId);
                }
            }
        });
    }

    /**
     * The flag and the overlay use the same condition, !isSolved(), so they always change
     * together.
     */
    public final void bind(TaskGridItem task) {
        this.task = task;
        this.previewImage.setImageResource(task.getPreviewResource());
        ViewExtensionsKt.invisible(this.solvedFlag, new Function0() {
            @Override
            public Object invoke() {
                return !task.isSolved();
            }
        });
        ViewExtensionsKt.invisible(this.solvedOverlay, new Function0() {
            @Override
            public Object invoke() {
                return !task.isSolved();
            }
        });
    }
}
