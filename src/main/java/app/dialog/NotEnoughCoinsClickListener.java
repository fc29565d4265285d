package app.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Dismisses the dialog before invoking the callback, so the callback runs with it already closed.
 */
final class NotEnoughCoinsClickListener implements View.OnClickListener {
    final AlertDialog dialog;
    final i.z.c.a onClick;

    NotEnoughCoinsClickListener(AlertDialog dialog, i.z.c.a onClick) {
        this.dialog = dialog;
        this.onClick = onClick;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.onClick.invoke();
    }
}
