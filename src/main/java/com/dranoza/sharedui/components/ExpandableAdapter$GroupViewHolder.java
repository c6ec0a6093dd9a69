/*
 * Plain ViewHolder for group rows, kept as a separate type for ExpandableAdapter's casts.
 */
package com.dranoza.sharedui.components;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ExpandableAdapter$GroupViewHolder extends RecyclerView.ViewHolder {
    public ExpandableAdapter$GroupViewHolder(View itemView) {
        super(itemView);
    }
}
