/*
 * Handles the Next button of the task-solved dialog, dismissing that non-cancelable dialog before
 * invoking the caller's action, since Next is the only way it closes in this code.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;

final class TaskNextClickListener implements View.OnClickListener {
    final AlertDialog dialog;
    final Function0 onClick;

    TaskNextClickListener(Context context, AlertDialog dialog, Function0 onClick) {
        this.dialog = dialog;
        this.onClick = onClick;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.onClick.invoke();
    }
}
