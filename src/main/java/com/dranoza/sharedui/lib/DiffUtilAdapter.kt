package com.dranoza.sharedui.lib

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView Adapter that uses DiffUtil to calculate minimal changes to the items list
 * and present them in an animated way
 */
abstract class DiffUtilAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    /**
     * Items list that is currently presented in an UI.
     */
    private var items: List<T> = emptyList()

    /**
     * Calculates diff between the currently presented items and the given list of items,
     * and presents the result in an animated way.
     */
    fun setItems(items: List<T>) {
        // The diff is computed against the list still on screen, before the field is replaced.
        // calculateDiff runs on the calling thread, so large lists block that thread.
        val diffResult = DiffUtil.calculateDiff(
            object : DiffCallback<T>(this.items, items) {
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return areItemsTheSame(oldList[oldItemPosition], newList[newItemPosition])
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return areContentsTheSame(oldList[oldItemPosition], newList[newItemPosition])
                }
            }
        )
        // The new list must be stored before dispatching. The notify calls that dispatchUpdatesTo
        // makes can trigger getItemCount and onBindViewHolder, which must already see the new
        // items.
        this.items = items
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * @see onBindViewHolder
     */
    abstract fun onBindViewHolder(holder: VH, item: T)

    /**
     * @see areContentsTheSame
     */
    abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    /**
     * @see areItemsTheSame
     */
    open fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        // The default relies on equals; for data classes that compares every constructor property.
        return oldItem == newItem
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        onBindViewHolder(holder, items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Both lists are captured at construction, so the diff stays fixed even after the items field
     * is swapped.
     */
    private abstract class DiffCallback<T>(
        val oldList: List<T>,
        val newList: List<T>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }
    }
}
