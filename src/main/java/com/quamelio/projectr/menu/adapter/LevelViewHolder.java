/*
 * Holds one level row: bindLevel stores the level and fills the flag, title and progress views,
 * and the click listener set up in the constructor reads that stored level to pass its number to
 * the callback. Sixteen solved tasks make a full level in this row.
 */
package com.quamelio.projectr.menu.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.insets.ViewExtensionsKt;
import app.levels.state.AvailableLevel;

import com.quamelio.projectr.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class LevelViewHolder extends RecyclerView.ViewHolder {
    private final View levelFlag;
    private final TextView levelName;
    private final TextView levelProgress;
    /**
     * Null until the first bindLevel, so a click before binding calls nothing.
     */
    private AvailableLevel level;

    public LevelViewHolder(View view, final Function1<? super Integer, Unit> onItemClick) {
        super(view);
        this.levelFlag = view.findViewById(R.id.level_flag);
        this.levelName = (TextView)view.findViewById(R.id.level_name);
        this.levelProgress = (TextView)view.findViewById(R.id.level_progress);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Read at click time, so after a rebind the click reports the newest level.
                AvailableLevel level = LevelViewHolder.this.level;
                if (level != null) {
                    Integer levelNumber = level.getLevelNumber();
                    onItemClick.invoke(levelNumber);
                }

            }
        });
    }

    public final void bindLevel(final AvailableLevel data) {
        this.level = data;
        ViewExtensionsKt.invisible(this.levelFlag, new Function0<Boolean>() {
            @Override
            public Boolean invoke() {
                // True for every count but 16: 15 solved gives true, 16 gives false, 17 gives true
                // again.
                return data.getTaskSolved() != 16;
            }
        });
        String titleText = this.levelName.getResources().getString(R.string.level_number_formatted, data.getLevelNumber());
        this.levelName.setText(titleText);
        // Solved counts above 16 are capped, so 20 solved is passed as 16 and 16.
        String progressText = this.levelProgress.getResources().getString(R.string.int_slash_int, Math.min(data.getTaskSolved(), 16), 16);
        this.levelProgress.setText(progressText);
    }
}
