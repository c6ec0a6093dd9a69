package com.dranoza.dranoza.widgets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A view holder that notifies when it is about to be recycled to reset to a clean state.
 */
public class RecycleAwareViewHolder extends RecyclerView.ViewHolder {

    public RecycleAwareViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Empty by default; subclasses override it to clear their state before the holder is reused.
     */
    public void onRecycle() {

    }
}
