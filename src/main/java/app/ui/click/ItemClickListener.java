package app.ui.click;

import android.view.View;

/**
 * A click listener class for the items of a list to be able to know which int has been clicked
 */
public final class ItemClickListener implements View.OnClickListener {

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }

    /**
     * The position is captured once. If the item moves, a new listener is needed to report the new
     * position.
     */
    final ItemClickCallback callback;
    final int position;

    public ItemClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }
}
