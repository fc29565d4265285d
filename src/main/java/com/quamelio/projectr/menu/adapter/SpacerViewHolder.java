/*
 * Holder for a row that only wraps its view, with no binding or click handling.
 */
package com.quamelio.projectr.menu.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

final class SpacerViewHolder extends RecyclerView.ViewHolder {
    public SpacerViewHolder(View view) {
        super(view);
    }
}
