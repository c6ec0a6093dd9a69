/*
 * RecyclerView adapter over a flat list of ExpandableItem rows, where parent items are groups and
 * all other rows count as children. setItems replaces the list, onCreateViewHolder inflates the
 * group or child layout by view type, and onBindViewHolder passes each row's data to the
 * subclass's bindGroup or bindChild. A click on a group row calls toggleExpanded, which removes
 * the child rows after the group or inserts the group's children after it, then refreshes
 * everything. Expansion state is kept on each parent item, not in the adapter.
 */
package com.dranoza.sharedui.components;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoza.dranoza.model.InvoiceData;
import com.dranoza.dranoza.model.InvoiceItem;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public abstract class ExpandableAdapter extends RecyclerView.Adapter {
    private final int groupLayoutResId;
    private final int childLayoutResId;
    private final Class groupType;
    private final Class childType;
    /**
     * Mirrors what is on screen, each group followed by its children while expanded, so an index
     * here equals the adapter position.
     */
    private List<ExpandableItem> itemList;
    private final Set<Integer> expandedGroups;
    public static final int VIEW_TYPE_GROUP = 0;
    /**
     * Any row that is not a parent gets this type, so it must be a ChildItem or the cast in
     * onBindViewHolder fails.
     */
    public static final int VIEW_TYPE_CHILD = 1;
    public static final ExpandableAdapter$Companion Companion = new ExpandableAdapter$Companion(0);

    public ExpandableAdapter(int groupLayoutResId, int childLayoutResId) {
        this.groupLayoutResId = groupLayoutResId;
        this.childLayoutResId = childLayoutResId;
        this.groupType = InvoiceData.class;
        this.childType = InvoiceItem.class;
        this.itemList = new ArrayList<>();
        this.expandedGroups = new LinkedHashSet<>();
    }

    public int getItemCount() {
        return this.itemList.size();
    }

    public int getItemViewType(int position) {
        return this.itemList.get(position) instanceof ExpandableItem$ParentItem ? VIEW_TYPE_GROUP : VIEW_TYPE_CHILD;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's type was set from getItemViewType for this position, so the casts below
        // match the item's class.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_CHILD:
                ExpandableItem$ChildItem childItem = (ExpandableItem$ChildItem) this.itemList.get(position);
                ExpandableAdapter$ChildViewHolder childViewHolder = (ExpandableAdapter$ChildViewHolder) holder;
                this.bindChild(childViewHolder, childItem.data, childItem.isLastChildItem);
                break;
            case VIEW_TYPE_GROUP:
                Object item = this.itemList.get(position);
                ExpandableItem$ParentItem parentItem = item instanceof ExpandableItem$ParentItem ? (ExpandableItem$ParentItem) item : null;
                // If the item here is not a parent, the holder stays unbound and gets no click
                // listener.
                if (parentItem == null) {
                    return;
                }

                ExpandableAdapter$GroupViewHolder groupViewHolder = (ExpandableAdapter$GroupViewHolder) holder;
                this.bindGroup(groupViewHolder, parentItem.data, parentItem.isExpanded);
                // A fresh listener captures this bind's position; toggleExpanded ends in
                // notifyDataSetChanged, so visible rows are rebound and their captured positions
                // match the new list.
                holder.itemView.setOnClickListener(new ExpandableAdapter$$ExternalSyntheticLambda0(position, 0, this));
        }

    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        View view;
        // attachToRoot is false because RecyclerView attaches rows itself; unknown view types
        // throw IllegalArgumentException.
        switch (viewType) {
            case VIEW_TYPE_CHILD:
                view = inflater.inflate(this.childLayoutResId, parent, false);
                holder = new ExpandableAdapter$ChildViewHolder(view);
                break;
            case VIEW_TYPE_GROUP:
                view = inflater.inflate(this.groupLayoutResId, parent, false);
                holder = new ExpandableAdapter$GroupViewHolder(view);
                break;
            default:
                throw new IllegalArgumentException("Invalid view type");
        }

        return holder;
    }

    /**
     * Only parent items react, so a child position does nothing. The old isExpanded picks the
     * direction (true collapses, false expands) and the flag is flipped before the list changes.
     */
    public final void toggleExpanded(int position) {
        Object item = this.itemList.get(position);
        ExpandableItem$ParentItem parentItem = item instanceof ExpandableItem$ParentItem ? (ExpandableItem$ParentItem) item : null;
        if (parentItem != null) {
            boolean isExpanded = parentItem.isExpanded;
            parentItem.isExpanded = !isExpanded;

            List children = parentItem.children;
            if (isExpanded) {
                // Collect the child rows that follow this group, up to the next group.
                List<Integer> indices = new ArrayList<>();
                // Example: for [G0, c1, c2, G3] with G0 expanded, toggling 0 collects 1 and 2 and
                // stops at 3 because it is a parent; a last group collects up to the list size.
                int i = position + 1;

                for (int size = this.itemList.size(); i < size; ++i) {
                    if (this.itemList.get(i) instanceof ExpandableItem$ParentItem) {
                        break;
                    }

                    indices.add(i);
                }

                // Items are gathered first and removed afterwards, because removing by index
                // inside the loop would shift the later indices.
                List<ExpandableItem> removed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
                for (Integer index : indices) {
                    removed.add(this.itemList.get(index));
                }

                this.itemList.removeAll(removed);
            } else {
                // Inserts the group's whole children list right after it, so two children of the
                // group at 0 become positions 1 and 2 and later rows move down by two.
                this.itemList.addAll(position + 1, children);
            }

            // A full refresh runs no insert or remove animations, but it rebinds the captured
            // click positions.
            this.notifyDataSetChanged();
        }

    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void setItems(List<? extends ExpandableItem> list) {
        this.itemList.clear();
        this.itemList.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * data is the parent item's data and isExpanded its current flag.
     */
    public abstract void bindGroup(ExpandableAdapter$GroupViewHolder holder, Object data, boolean isExpanded);

    /**
     * isLastChild is the item's own isLastChildItem flag, not derived from position.
     */
    public abstract void bindChild(ExpandableAdapter$ChildViewHolder holder, Object data, boolean isLastChild);
}
