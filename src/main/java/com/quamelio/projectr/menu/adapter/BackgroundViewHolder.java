/*
 * Row holder that wires a click on the child view with id background to a no-argument callback; a
 * click elsewhere in the row does not fire it.
 */
package com.quamelio.projectr.menu.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quamelio.projectr.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class BackgroundViewHolder extends RecyclerView.ViewHolder {
    public BackgroundViewHolder(View view, final Function0<Unit> onItemClick) {
        super(view);
        // The inflated layout must contain this child, or the lookup yields null and this call
        // throws.
        view.findViewById(R.id.background).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onItemClick.invoke();
            }
        });
    }
}
