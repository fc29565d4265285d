/*
 * Closes the dialog before running the caller's action, so whatever that action opens appears
 * without this dialog behind it.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;

final class NotEnoughCoinsClickListener implements View.OnClickListener {
    final AlertDialog dialog;
    final Function0 onClick;

    NotEnoughCoinsClickListener(AlertDialog dialog, Function0 onClick) {
        this.dialog = dialog;
        this.onClick = onClick;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.onClick.invoke();
    }
}
