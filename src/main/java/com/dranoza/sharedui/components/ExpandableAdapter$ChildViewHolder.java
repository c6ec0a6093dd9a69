/*
 * Plain ViewHolder for child rows, kept as a separate type for ExpandableAdapter's casts.
 */
package com.dranoza.sharedui.components;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ExpandableAdapter$ChildViewHolder extends RecyclerView.ViewHolder {
    public ExpandableAdapter$ChildViewHolder(View itemView) {
        super(itemView);
    }
}
