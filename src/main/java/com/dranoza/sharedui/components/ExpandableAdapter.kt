/*
 * Keeps one flat list of rows in which a group's children follow it only while it is expanded.
 * setItems replaces the list, and getItemViewType tells group rows from child rows by item class.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder passes the data to the
 * subclass's bindGroup or bindChild. Tapping a group row calls toggleExpanded, which inserts or
 * removes that group's child rows and then redraws the whole list.
 */
package com.dranoza.sharedui.components

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows groups and their children in one flat list; a group's children sit right after it only
 * while it is expanded. [G] is the data of a group row, [C] the data of a child row.
 */
abstract class ExpandableAdapter<G : Any, C : Any>(
    @LayoutRes private val groupLayoutResId: Int,
    @LayoutRes private val childLayoutResId: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Rows currently shown, in display order; children of collapsed groups are absent from it.
     */
    private val itemList: MutableList<ExpandableItem> = ArrayList()

    override fun getItemCount(): Int = itemList.size

    override fun getItemViewType(position: Int): Int =
        if (itemList[position] is ExpandableItem.ParentItem) VIEW_TYPE_GROUP else VIEW_TYPE_CHILD

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            VIEW_TYPE_CHILD -> {
                val childItem = itemList[position] as ExpandableItem.ChildItem
                bindChild(holder as ChildViewHolder, childItem.data as C, childItem.isLastChildItem)
            }
            VIEW_TYPE_GROUP -> {
                val parentItem = itemList[position] as? ExpandableItem.ParentItem ?: return
                bindGroup(holder as GroupViewHolder, parentItem.data as G, parentItem.isExpanded)
                // The listener keeps the position from bind time, and toggleExpanded looks up the
                // row at that position, so every list change must be followed by a rebind, as
                // notifyDataSetChanged does.
                holder.itemView.setOnClickListener { toggleExpanded(position) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_CHILD -> ChildViewHolder(inflater.inflate(childLayoutResId, parent, false))
            VIEW_TYPE_GROUP -> GroupViewHolder(inflater.inflate(groupLayoutResId, parent, false))
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun toggleExpanded(position: Int) {
        val parentItem = itemList[position] as? ExpandableItem.ParentItem ?: return
        val isExpanded = parentItem.isExpanded
        parentItem.isExpanded = !isExpanded
        // isExpanded holds the state before the tap, so true means this tap collapses the group.
        if (isExpanded) {
            // Collect the child rows that follow this group, up to the next group.
            val removed = mutableListOf<ExpandableItem>()
            // Example: groups at 0 and 3, with 0 expanded; rows 1 and 2 are collected, and the
            // loop stops at 3.
            for (i in position + 1 until itemList.size) {
                if (itemList[i] is ExpandableItem.ParentItem) break
                removed.add(itemList[i])
            }
            itemList.removeAll(removed)
        } else {
            // Example: a group at 0 with two children puts them at positions 1 and 2.
            itemList.addAll(position + 1, parentItem.children)
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<ExpandableItem>) {
        // The list is shown as given, so a group marked expanded should already have its children
        // after it, because collapsing removes only the rows that follow it.
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    abstract fun bindGroup(holder: GroupViewHolder, groupItem: G, isExpanded: Boolean)

    abstract fun bindChild(holder: ChildViewHolder, childItem: C, isLastChildItem: Boolean)

    companion object {
        const val VIEW_TYPE_GROUP = 0
        const val VIEW_TYPE_CHILD = 1
    }
}
